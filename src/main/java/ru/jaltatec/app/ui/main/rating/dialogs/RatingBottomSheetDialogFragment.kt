package ru.jaltatec.app.ui.main.rating.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.rating.view.adapter.RankingPlaceAdapter
import ru.jaltatec.app.ui.main.rating.view.adapter.RatingItem

class RatingBottomSheetDialogFragment : BottomSheetDialogFragment(),
    RankingPlaceAdapter.ClickListener {

    companion object {
        const val TAG = "RatingBottomSheetDialogFragment"

        fun newInstance(places: List<RatingItem>) = RatingBottomSheetDialogFragment().apply {
            this.places = places
        }
    }

    var places: List<RatingItem> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_places, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // This fragment receives the adapter's item clicks.
        val adapter = RankingPlaceAdapter(this, true, true)
        // view!! holds because initViews runs only from onViewCreated, after onCreateView has
        // returned the inflated layout.
        view!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        // places defaults to an empty list, so without newInstance the sheet shows no rows.
        adapter.submitList(places)
    }

}
