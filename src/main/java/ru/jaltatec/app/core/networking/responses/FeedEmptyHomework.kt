/*
 * Placeholder feed item with no fields, shown with the empty-homework view type.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class FeedEmptyHomework : FeedItem() {
    /**
     * The id is hashCode widened to Long.
     */
    override val itemId: Long get() {
        return hashCode().toLong()
    }

    override val viewType: ViewType get() {
        return ViewType.FEED_EMPTY_HOMEWORK
    }

    override val serializableName: String get() {
        return "FeedEmptyHomework"
    }
}
