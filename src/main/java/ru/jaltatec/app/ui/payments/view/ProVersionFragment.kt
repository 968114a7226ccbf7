/*
 * Shows the pro-version screen, shifts its scrolling content down by a top margin given in dp, and
 * opens PaymentActivity from the more button. newInstance attaches an empty arguments Bundle and
 * stores the margin through setContentMargin. onViewCreated reads the margin back, converts it to
 * pixels and applies it to the content view's layout params.
 */
package ru.jaltatec.app.ui.payments.view

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment

import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.Log

class ProVersionFragment : Fragment() {

    private var contentMarginTop: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pro_version, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The current field value is the fallback, so a missing key keeps 0 or the last set
        // margin.
        arguments?.let { contentMarginTop = it.getInt(ARG_MARGIN_TOP, contentMarginTop) }
        try {
            val content = requireView().findViewById<NestedScrollView>(R.id.content)

            // This cast needs the content's parent to be a FrameLayout; otherwise the catch below
            // logs the error and no margin is applied.
            val layoutParams = content.layoutParams as FrameLayout.LayoutParams

            // Converts dp to pixels: a 24 dp margin at density 2.0 gives 48 px, with any fraction
            // truncated by toInt.
            val dpMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                contentMarginTop.toFloat(),
                resources.displayMetrics
            ).toInt()

            layoutParams.setMargins(0, dpMargin, 0, 0)
            requireView().findViewById<NestedScrollView>(R.id.content).layoutParams = layoutParams
        } catch (e: Exception) {
            e.printStackTrace()
        }
        requireView().findViewById<Button>(R.id.more_button)
            .setOnClickListener { view ->
                val context = context
                if (context != null) {
                    PaymentActivity.show(context, 3)
                }
                Log.logViewAction(javaClass, view)
            }
    }

    fun setContentMargin(marginTop: Int) {
        this.contentMarginTop = marginTop
        // With no arguments Bundle only the field changes, so newInstance creates a Bundle first.
        arguments?.putInt(ARG_MARGIN_TOP, marginTop)
    }

    companion object {

        const val TAG = "ProVersionFragment"

        private const val ARG_MARGIN_TOP = "content_margin_top"

        fun newInstance(marinTop: Int): ProVersionFragment {
            val fragment = ProVersionFragment()
            fragment.arguments = Bundle()
            fragment.setContentMargin(marinTop)
            return fragment
        }
    }
}
