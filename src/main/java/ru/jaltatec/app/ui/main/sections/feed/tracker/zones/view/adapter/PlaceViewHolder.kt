/*
 * Binds a Zone into a list row, showing its icon, name and address and sending row and bottom-area
 * taps to the listener. A missing address is first looked up from the zone's coordinates and
 * written back into the Zone itself.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.adapter

import android.location.Geocoder
import java.util.Locale
import ru.jaltatec.app.core.networking.models.Zone
import ru.jaltatec.app.core.utils.ZoneImageFactory
import ru.jaltatec.app.databinding.ItemPlaceBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder

class PlaceViewHolder(
    val viewBinding: ItemPlaceBinding,
    val paid: Boolean,
    val listener: PlaceItemClickListener,
) : FeedItemHolder<Zone>(viewBinding.root) {


    override fun applyData(data: Zone) {
        viewBinding.apply {
            val geoCoder = Geocoder(viewBinding.root.context, Locale.getDefault())
            addressTextView.isSelected = false
            // Runs before the address text is set, so a looked-up address is the one shown.
            setAddress(data, geoCoder)
            val longitude = data.longitude
            val latitude = data.latitude
            if (longitude != null && latitude != null) {
                geoCoder.getFromLocation(
                    latitude,
                    longitude,
                    1
                )
            }

            root.setOnClickListener {
                addressTextView.isSelected = true
                listener.feedItemClick(data, root)
            }

            // The delete callback gets the whole row view, not bottomWrapper.
            bottomWrapper.setOnClickListener {
                listener.deleteZoneClick(data, root)
            }

            // A null zoneType is passed on as an empty string.
            zoneImage.setImageResource(ZoneImageFactory.getZoneImageRes(data.zoneType ?: ""))
            name.text = data.name
            addressTextView.text = data.address
        }
    }

    // Fills in a missing address from the zone's coordinates
    private fun setAddress(data: Zone?, geoCoder: Geocoder) {
        // Only when both coordinates are set and the address is null or empty.
        if (data?.let {
                it.longitude != null && it.latitude != null &&
                        (data?.address.isNullOrEmpty())
            } == true) {
            // Takes the first result's first address line; no result leaves the address null.
            data?.address = geoCoder.getFromLocation(
                data?.latitude ?: 0.0,
                data?.longitude ?: 0.0,
                1
            )?.getOrNull(0)?.getAddressLine(0)
        }
    }
}
