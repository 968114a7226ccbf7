/*
 * The description screen's callbacks for a saved zone and a rejected name.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.core.networking.models.Zone

interface AddPlaceDescriptionView : CoreView {
    fun onZoneAdded(zone: Zone)
    fun showNameLengthWarning()
}
