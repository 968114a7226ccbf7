/*
 * Shows a list of RatingItem rows in a bottom sheet. newInstance stores the items in the fragment
 * arguments, so they survive recreation. Once the view exists, initViews feeds them from the
 * places getter into a RankingPlaceAdapter. The fragment itself acts as the adapter's click
 * listener.
 */
package ru.jaltatec.app.ui.main.rating.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.rating.view.adapter.RankingPlaceAdapter
import ru.jaltatec.app.ui.main.rating.view.adapter.RatingItem

class RatingBottomSheetDialogFragment : BottomSheetDialogFragment(),
    RankingPlaceAdapter.ClickListener {

    companion object {
        const val TAG = "RatingBottomSheetDialogFragment"

        private const val PLACES = "places"

        fun newInstance(places: List<RatingItem>) = RatingBottomSheetDialogFragment().apply {
            // Copying into an ArrayList gives bundleOf a Serializable value, and the stored list
            // is detached from the caller's list.
            arguments = bundleOf(PLACES to ArrayList(places))
        }
    }

    /**
     * The safe cast turns a missing or mismatched argument into an empty list instead of throwing.
     */
    @Suppress("UNCHECKED_CAST")
    val places: List<RatingItem>
        get() = arguments?.getSerializable(PLACES) as? List<RatingItem> ?: listOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_places, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run here, not in onCreate, because it looks up the RecyclerView inside
        // the inflated view.
        initViews()
    }

    private fun initViews() {
        val adapter = RankingPlaceAdapter(this, true, true)
        // view is non-null here because onCreateView always returns the inflated layout before
        // onViewCreated is called.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // places is read from the arguments set in newInstance, so a recreated sheet shows the same
        // rows; without newInstance the list is empty.
        adapter.submitList(places)
    }

}
