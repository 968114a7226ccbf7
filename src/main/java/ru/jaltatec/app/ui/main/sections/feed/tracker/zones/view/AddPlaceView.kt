/*
 * Callbacks the add-place steps and presenter use to move the flow forward and return the created
 * zone.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.models.Zone

interface AddPlaceView : CoreView{
    fun descriptionSuccess()
    fun locationSuccess()
    fun successFinish(zone: Zone)
}
