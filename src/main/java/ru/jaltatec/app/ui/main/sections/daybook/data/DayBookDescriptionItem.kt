package ru.jaltatec.app.ui.main.sections.daybook.data

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class DayBookDescriptionItem : FeedItem()
{
    override fun getItemId(): Long
    {
        // Id comes from hashCode(), widened to Long, so it is only as stable as that hash.
        return hashCode().toLong()
    }
    
    override fun getViewType(): ViewType
    {
        return ViewType.DAY_BOOK_DESCRIPTION
    }
}
