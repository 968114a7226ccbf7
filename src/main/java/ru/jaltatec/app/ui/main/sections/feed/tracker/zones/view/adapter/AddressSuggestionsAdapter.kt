/*
 * Lists address suggestions, showing the second element of each pair and passing both elements to
 * the click callback.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.databinding.ItemAddZoneAddressBinding

/**
 * Address suggestions as (place id, full text) pairs.
 */
class AddressSuggestionsAdapter(
    private val onSuggestionClick: (placeId: String, text: String) -> Unit,
) : RecyclerView.Adapter<AddressSuggestionsAdapter.SuggestionHolder>() {

    /**
     * Each assignment redraws every row; there is no diffing, so each new search result replaces
     * the whole list.
     */
    var suggestions: List<Pair<String, String>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SuggestionHolder(ItemAddZoneAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SuggestionHolder, position: Int) = holder.bind(suggestions[position])

    override fun getItemCount() = suggestions.size

    inner class SuggestionHolder(private val viewBinding: ItemAddZoneAddressBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(suggestion: Pair<String, String>) {
            viewBinding.addressTextView.text = suggestion.second
            // The click uses the pair captured at bind time, so a recycled row reports the
            // suggestion it currently shows.
            viewBinding.root.setOnClickListener { onSuggestionClick(suggestion.first, suggestion.second) }
        }
    }
}
