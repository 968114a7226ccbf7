/*
 * Lists one template Zone per type and tracks a single selected index, which starts at 0. A tap on
 * a row moves that index and rebinds only the old and the new row, so just those two redraw their
 * dimming.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.databinding.ItemZoneTypeBinding
import ru.jaltatec.core.networking.models.Zone

/**
 * Zone types to choose from, one template Zone per type; the chosen one is drawn selected.
 */
class ZoneTypeAdapter(private val zones: List<Zone>) : RecyclerView.Adapter<ZoneTypeViewHolder>() {

    var selectedPosition = 0
        private set

    /**
     * This is null when the list is empty, because index 0 is then out of range.
     */
    val selectedZone: Zone?
        get() = zones.getOrNull(selectedPosition)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ZoneTypeViewHolder(ItemZoneTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ZoneTypeViewHolder, position: Int) {
        holder.bind(zones[position], position == selectedPosition) {
            val previous = selectedPosition
            selectedPosition = holder.bindingAdapterPosition
            notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
        }
    }

    override fun getItemCount() = zones.size
}
