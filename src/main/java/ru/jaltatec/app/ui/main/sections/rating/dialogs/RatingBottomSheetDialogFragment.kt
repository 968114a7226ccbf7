/*
 * Shows a ranking list in a bottom sheet. The list is set once by newInstance and read back from
 * the arguments whenever the view is built. Rows are drawn by RankingPlaceAdapter, with the
 * fragment itself as the click listener.
 */
package ru.jaltatec.app.ui.main.sections.rating.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.ui.main.sections.rating.view.RankingPlaceAdapter

class RatingBottomSheetDialogFragment: BottomSheetDialogFragment(), RankingPlaceAdapter.ClickListener {

    companion object {
        const val TAG = "RatingBottomSheetDialogFragment"

        private const val PLACES = "places"

        /**
         * places is kept in the fragment arguments, so a fragment recreated by the system shows the
         * same list.
         */
        fun newInstance(places: List<RankingPlace>) = RatingBottomSheetDialogFragment().apply {
            // Copying into an ArrayList gives bundleOf a Serializable value, which any List
            // interface type is not sure to be.
            arguments = bundleOf(PLACES to ArrayList(places))
        }
    }

    /**
     * Falls back to an empty list when there are no arguments or the stored value is not a list,
     * so the sheet then shows no rows.
     */
    @Suppress("UNCHECKED_CAST")
    val places: List<RankingPlace>
        get() = arguments?.getSerializable(PLACES) as? List<RankingPlace> ?: emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_places, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Runs from onViewCreated, so requireView() already has the inflated layout here.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = RankingPlaceAdapter(places, this, true)
    }


}
