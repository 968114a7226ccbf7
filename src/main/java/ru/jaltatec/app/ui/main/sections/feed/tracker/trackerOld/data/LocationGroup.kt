/*
 * Groups locations and takes its creation time from the first location's timestamp, or null when
 * there is no list.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerOld.data

import ru.jaltatec.app.core.networking.models.Location

data class LocationGroup(val locations: List<Location>?) {
    fun createdDateTime() = locations?.first()?.timestamp
}
