/*
 * Supplies the RecyclerView adapter used to list zone types.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.zones.view

import androidx.recyclerview.widget.RecyclerView

interface ZoneTypeProvider {
    fun getZoneTypeAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder>
}
