package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view

import com.google.android.gms.maps.model.LatLng
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.core.networking.models.Zone

interface PlacesView : CoreView {
    fun showZones(zones: List<Zone>)
    /**
     * center is where the map looks when the child has no places yet.
     */
    fun showDefaultLocation(center: LatLng)
    fun showAddPlace(personId: Long)
    fun showPayment()
}
