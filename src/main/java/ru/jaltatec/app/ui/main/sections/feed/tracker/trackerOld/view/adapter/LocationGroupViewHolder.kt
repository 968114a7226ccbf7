/*
 * Builds one day's row of location points. Each call to applyData clears the container, picks the
 * locations to show, inflates a point view for each and sets the date header. Days with
 * maxDayPoint or more locations are thinned by collapseLocation from their chunks, while smaller
 * days are shown in full. The locked flag swaps zone images for fixed placeholders, and it is also
 * what paid() and locked() report.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.view.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.core.divideOnChunks
import ru.jaltatec.app.core.middle
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.models.Location
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.ZoneImageFactory
import ru.jaltatec.app.databinding.ItemLocationGroupBinding
import ru.jaltatec.app.databinding.ItemLocationPointBinding
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.data.LocationGroup

class LocationGroupViewHolder(
    val viewBinding: ItemLocationGroupBinding
) : RecyclerView.ViewHolder(viewBinding.root), PaymentDependsHolder {

    var locked = false
    var locationGroup: LocationGroup? = null
    private val maxDayPoint = 13

    fun applyData(data: LocationGroup?, locked: Boolean) {
        this.locked = locked
        this.locationGroup = data
        val layoutInflater = LayoutInflater.from(viewBinding.root.context)

        viewBinding.pointsContainer.removeAllViews()

        val locationChunks = data?.locations?.divideOnChunks(5)
        // при большом количестве точек за день оставляем только часть из них
        val locations: List<Location>? = if ((data?.locations?.size ?: 0) >= maxDayPoint) {
            collapseLocation(locationChunks)
        } else {
            // trimLocations returns the list unchanged, so days under 13 points show every
            // location.
            data?.locations?.trimLocations()
        }

        locations?.forEachIndexed { index, location ->
            ItemLocationPointBinding.inflate(
                layoutInflater,
                viewBinding.pointsContainer,
                false
            ).apply {
                // Inserting at index 0 reverses the order, so the last location ends up first in
                // the container, while bindPoint still gets the original index.
                viewBinding.pointsContainer.addView(root, 0)
                bindPoint(this, location, index, locked)
            }
        }
        viewBinding.groupDateTextView.text =
            DateFormat.format(locationGroup?.createdDateTime(), "dd MMM, EEE")
    }

    private fun bindPoint(
        view: ItemLocationPointBinding,
        location: Location,
        index: Int,
        locked: Boolean
    ) {
        // Views are inflated fresh on each applyData, so only the icon needs hiding here. Every
        // third location by index (0, 3, 6, …) gets the wider point with a time label, and the
        // rest get a narrow one.
        view.iconImageView.visibility = View.GONE
        if (index % 3 == 0) {
            bindMiddle(view, location, locked)
        } else {
            bindSmall(view, location, locked)
        }
    }

    private fun bindSmall(view: ItemLocationPointBinding, location: Location, locked: Boolean) {
        val spacing = toPx(8)
        view.backgroundImageView.layoutParams.width = spacing
        val zoneType = location.zone?.zoneType ?: ""
        val backgroundRes = if (!locked) {
            ZoneImageFactory.getZoneBackgroundRes(zoneType)
        } else {
            R.drawable.zone_background_19
        }
        view.backgroundImageView.setImageResource(backgroundRes)
    }

    private fun bindMiddle(view: ItemLocationPointBinding, location: Location, locked: Boolean) {
        val spacing = toPx(24)
        view.backgroundImageView.layoutParams.width = spacing
        val zoneType = location.zone?.zoneType ?: ""
        val imageRes = if (!locked) {
            ZoneImageFactory.getZoneImageRes(zoneType)
        } else {
            R.drawable.combined_zone_19
        }
        view.backgroundImageView.setImageResource(imageRes)
        // Only middle points get a time; small points keep the date text from the inflated layout.
        view.dateTextView.text = DateFormat.format(location.timestamp, "HH:mm")
    }


    /**
     * Chunks are matched by List equality, not position. A lone chunk takes the first branch and
     * yields only its first and middle points, and a middle chunk equal to the first or last one
     * is handled like that one. Three distinct chunks give 2 + 3 + 2 = 7 points.
     */
    private fun collapseLocation(locationChunks: List<List<Location>>?): ArrayList<Location> {
        // из каждого чанка берём крайние и средние точки и помещаем их в итоговый массив
        return ArrayList<Location>().also { collapseLocations ->
            locationChunks?.forEach {
                when (it) {
                    locationChunks.first() -> {
                        collapseLocations.add(it.first())
                        collapseLocations.add(it.middle())
                    }
                    locationChunks.last() -> {
                        collapseLocations.add(it.middle())
                        collapseLocations.add(it.last())
                    }
                    else -> {
                        collapseLocations.add(it.first())
                        collapseLocations.add(it.middle())
                        collapseLocations.add(it.last())
                    }
                }
            }
        }
    }

    /**
     * Both checks return the same locked flag set in applyData.
     */
    override fun paid(): Boolean {
        return locked
    }

    override fun locked(): Boolean {
        return locked
    }

    private fun List<Location>.trimLocations() =
        this
}
