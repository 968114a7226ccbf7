/*
 * Wraps the list of important works as a single feed item with its own view type.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class FeedImportantWorksWrapper(
        val works: List<ImportantWork>?
) : FeedItem() {
    /**
     * The id is hashCode widened to Long.
     */
    override val itemId: Long get() {
        return hashCode().toLong()
    }

    override val viewType: ViewType get() {
        return ViewType.FEED_IMPORTANT_WORKS_WRAPPER
    }

    override val serializableName: String get() {
        return "FeedImportantWorksWrapper"
    }
}
