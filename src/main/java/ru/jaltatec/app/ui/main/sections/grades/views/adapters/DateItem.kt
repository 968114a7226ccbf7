/*
 * Header row model holding an id and a timestamp, always reported with the HEADER view type.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class DateItem(private val id: Long, val date: Long) : FeedItem() {

    override val viewType: ViewType
        get() = ViewType.HEADER

    override val itemId: Long
        get() = id
}
