/*
 * Binds a zone's image, name and address into a feed row and hands clicks to the feed listener
 * with the zone and the row view.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.adapter

import ru.jaltatec.app.core.utils.ZoneImageFactory
import ru.jaltatec.app.databinding.ItemSchoolPlaceBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.models.Zone

/**
 * The child's school as a place in the feed; a click is passed to the feed's listener.
 */
class SchoolPlaceViewHolder(
    val viewBinding: ItemSchoolPlaceBinding,
    val paid: Boolean,
    val listener: FeedItemClickListener,
) : FeedItemHolder<Zone>(viewBinding.root) {

    override fun applyData(data: Zone) {
        viewBinding.apply {
            // A null zone type is looked up as an empty string.
            zoneImage.setImageResource(ZoneImageFactory.getZoneImageRes(data.zoneType.orEmpty()))
            name.text = data.name
            address.text = data.address
            root.setOnClickListener { listener.feedItemClick(data, root) }
        }
    }
}
