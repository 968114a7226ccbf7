package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

class FeedEmptyHomework : FeedItem() {
    /**
     * The item id comes from hashCode, not from any server id.
     */
    override fun getItemId(): Long {
        return hashCode().toLong()
    }

    override fun getViewType(): ViewType {
        return ViewType.FEED_EMPTY_HOMEWORK
    }

    override fun getSerializableName(): String {
        return "FeedEmptyHomework"
    }
}
