/*
 * Binds one Location to a point item view, sizing it by pointSize and swapping zone artwork for
 * fixed placeholder images when the item is locked. applyData stores locked and location first,
 * because bindSmallPoint and bindMiddlePoint read location from the field rather than from a
 * parameter. Small points show only a background; middle points also show the time and a zone
 * icon.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ru.jaltatec.app.R
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.core.networking.models.Location
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.ZoneImageFactory
import ru.jaltatec.app.databinding.ItemLocationPointBinding

class LocationViewHolder(val viewBinding: ItemLocationPointBinding) :
    RecyclerView.ViewHolder(
        viewBinding.root
    ), PaymentDependsHolder {

    var location: Location? = null

    var locked = false

    fun applyData(data: Location?, locked: Boolean) {
        this.locked = locked
        with(viewBinding.root) {
            // The root view's tag holds the point size, or null when data is null.
            tag = data?.pointSize
        }
        this.location = data
        // Small maps to 12, Middle to 32 and anything else to 64, each converted through toPx.
        val itemWidth =
            (when (data?.pointSize) {
                Location.PointSize.Small -> toPx(12)
                Location.PointSize.Middle -> toPx(32)
                else -> toPx(64)
            })
        with(viewBinding.backgroundImageView) {
            layoutParams.width = itemWidth
        }

        // Any other size, including null data, throws only after the tag, the location and the
        // width have already been changed.
        when(data?.pointSize) {
            Location.PointSize.Small -> bindSmallPoint(locked)
            Location.PointSize.Middle -> bindMiddlePoint(locked)
            else -> throw Throwable("unknown PointSize")
        }
    }

    private fun bindSmallPoint(locked: Boolean) {
        viewBinding.dateTextView.visibility = View.GONE
        // When location or its zone is null, the factory is given an empty zone type.
        viewBinding.backgroundImageView.setImageResource(
            if (!locked) ZoneImageFactory.getZoneBackgroundRes(
                location?.zone?.zoneType ?: ""
            ) else
                R.drawable.zone_background_19
        )
        viewBinding.iconImageView.visibility = View.GONE
    }

    private fun bindMiddlePoint(locked: Boolean) {
        with(viewBinding.dateTextView) {
            setVisibility(true)
            // The pattern gives hours and minutes on a 24-hour clock.
            text = DateFormat.format(location?.timestamp, "HH:mm")
        }
        with(viewBinding.iconImageView) {
            setVisibility(true)
            setImageResource(
                if (!locked) ZoneImageFactory.getZoneIconRes(location?.zone?.zoneType ?: "") else
                    R.drawable.ic_zone_19
            )
        }
        viewBinding.backgroundImageView.setImageResource(
            if (!locked)  ZoneImageFactory.getZoneBackgroundRes(
                location?.zone?.zoneType ?: ""
            ) else
                R.drawable.zone_background_19
        )
    }

    /**
     * Both paid() and locked() report the same locked flag.
     */
    override fun paid(): Boolean {
        return locked
    }

    override fun locked(): Boolean {
        return locked
    }
}
