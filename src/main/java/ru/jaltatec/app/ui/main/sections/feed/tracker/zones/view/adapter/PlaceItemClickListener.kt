/*
 * Callback contract for place rows, adding a zone delete action to the general feed item click.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view.adapter

import android.view.View
import ru.jaltatec.app.core.networking.models.Zone
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener

interface PlaceItemClickListener : FeedItemClickListener {

    fun deleteZoneClick(
        zone: Zone,
        view: View
    )
}
