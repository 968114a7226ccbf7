/*
 * A feed entry with no data of its own, shown as the day-book description row, whose id comes from
 * hashCode().
 */
package ru.jaltatec.app.ui.main.sections.daybook.data

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class DayBookDescriptionItem : FeedItem()
{
    override val itemId: Long get()
    {
        return hashCode().toLong()
    }
    
    override val viewType: ViewType get()
    {
        return ViewType.DAY_BOOK_DESCRIPTION
    }
}
