package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.adapter

import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.core.utils.ZoneImageFactory
import ru.jaltatec.app.databinding.ItemZoneTypeBinding
import ru.jaltatec.core.networking.models.Zone

class ZoneTypeViewHolder(private val viewBinding: ItemZoneTypeBinding) : RecyclerView.ViewHolder(viewBinding.root) {

    fun bind(zone: Zone, selected: Boolean, onClick: () -> Unit) {
        viewBinding.zoneImage.setImageResource(ZoneImageFactory.getZoneImageRes(zone.zoneType.orEmpty()))
        // Unselected types are dimmed, so the chosen one stands out (the image's alpha: the list's change
        // animation would set the view's own alpha back to full).
        viewBinding.zoneImage.imageAlpha = if (selected) 255 else 102
        viewBinding.root.setOnClickListener { onClick() }
    }
}
