/*
 * Receives edits to a zone's type, map position, name and address, and returns the edited Zone.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view

import com.google.android.gms.maps.model.LatLng
import ru.jaltatec.app.core.networking.models.Zone

interface ZoneInteractor {
    fun zoneTypeChanged(zone: Zone)
    fun positionChanged(position: LatLng)
    fun nameChanged(name: CharSequence)
    fun addressChanged(address: String?)
    fun getZone(): Zone
}
