package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class FeedImportantWorksWrapper(
        val works: List<ImportantWork>?
) : FeedItem() {
    /**
     * hashCode is generated from works, so equal lists give equal ids.
     */
    override fun getItemId(): Long {
        return hashCode().toLong()
    }

    override fun getViewType(): ViewType {
        return ViewType.FEED_IMPORTANT_WORKS_WRAPPER
    }

    override fun getSerializableName(): String {
        return "FeedImportantWorksWrapper"
    }
}
