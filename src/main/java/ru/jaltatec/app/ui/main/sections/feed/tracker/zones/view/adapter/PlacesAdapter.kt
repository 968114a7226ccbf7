/*
 * Lists zones in swipeable rows and hands row taps and delete taps back as the tapped Zone.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.core.utils.ZoneImageFactory
import ru.jaltatec.app.databinding.ItemPlaceBinding
import ru.jaltatec.core.networking.models.Zone

/**
 * The child's places; the row swipes open to a delete button.
 */
class PlacesAdapter(
    private val onZoneClick: (Zone) -> Unit,
    private val onDeleteClick: (Zone) -> Unit,
) : RecyclerView.Adapter<PlacesAdapter.PlaceHolder>() {

    /**
     * Each assignment redraws every row with no diffing.
     */
    var zones: List<Zone> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlaceHolder(ItemPlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PlaceHolder, position: Int) = holder.bind(zones[position])

    override fun getItemCount() = zones.size

    inner class PlaceHolder(private val viewBinding: ItemPlaceBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(zone: Zone) {
            viewBinding.apply {
                // Each bound row starts closed, so a recycled row does not keep the delete button
                // another zone left open.
                zoneContainer.close()
                name.text = zone.name
                addressTextView.text = zone.address
                // A zone with no type is looked up with an empty string.
                zoneImage.setImageResource(ZoneImageFactory.getZoneImageRes(zone.zoneType.orEmpty()))
                root.setOnClickListener { onZoneClick(zone) }
                deleteButton.setOnClickListener { onDeleteClick(zone) }
            }
        }
    }
}
