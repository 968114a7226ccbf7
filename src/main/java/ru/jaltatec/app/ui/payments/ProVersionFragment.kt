/*
 * Shows a pro-version screen whose scrolling content is pushed down by a top margin given in dp,
 * and whose button opens PaymentActivity. The margin is kept both in a field and in the arguments
 * bundle. onViewCreated prefers the bundle value and falls back to the field.
 */
package ru.jaltatec.app.ui.payments

import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ScrollView
import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.Log

class ProVersionFragment : Fragment() {

    private var contentMarginTop: Int = 0

    companion object{
        const val TAG = "ProVersionFragment"
        private const val ARG_CONTENT_MARGIN_TOP = "content_margin_top"

        /**
         * arguments must be set before setContentMargin is called, because that method writes to
         * the bundle only when arguments is non-null.
         */
        fun newInstance(marinTop : Int): ProVersionFragment {
            val fragment = ProVersionFragment()
            // The margin is kept in the arguments bundle as well, so a fragment
            // recreated by the system keeps it.
            fragment.arguments = Bundle()
            fragment.setContentMargin(marinTop)
            return fragment
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pro_version, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The bundle value wins. The field is used only when the bundle or the key is missing.
        contentMarginTop = arguments?.getInt(ARG_CONTENT_MARGIN_TOP, contentMarginTop) ?: contentMarginTop
        try {
            requireView().findViewById<ScrollView>(R.id.content).apply {
                layoutParams = (this.layoutParams as FrameLayout.LayoutParams).apply {
                    // The margin is converted from dp to pixels, so 56 at density 2.0 gives 112
                    // px. The cast assumes FrameLayout.LayoutParams. Any other type, or a missing
                    // view, lands in the catch below and leaves the margin as set in the layout.
                    this.setMargins(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, contentMarginTop.toFloat(), resources.displayMetrics).toInt(), 0, 0)
                }
            }
        }catch(e : Exception){
            e.printStackTrace()
        }

        requireView().findViewById<Button>(R.id.more_button).setOnClickListener {
            context?.let { PaymentActivity.show(it) }

            Log.logViewAction(javaClass, it)
        }
    }

    /**
     * The margin is applied to the view only in onViewCreated, so a call after that affects only
     * the next view creation.
     */
    fun setContentMargin(marginTop: Int) {
        contentMarginTop = marginTop
        arguments?.putInt(ARG_CONTENT_MARGIN_TOP, marginTop)
    }


}
