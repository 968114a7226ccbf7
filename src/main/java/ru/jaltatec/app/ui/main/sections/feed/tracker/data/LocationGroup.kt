/*
 * Groups locations, dating the group by its first entry.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.data

import java.time.OffsetDateTime

import ru.jaltatec.app.core.networking.models.Location

data class LocationGroup (
    val locations: List<Location>?
) {
    fun createdDateTime(): OffsetDateTime? {
        // A null list yields null; list order decides which timestamp is used.
        return locations?.first()?.timestamp
    }
}
