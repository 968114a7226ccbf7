/*
 * A feed header with a title and subtitle whose identity is the pair of texts. itemId is the
 * combined hash widened to Long.
 */
package ru.jaltatec.app.ui.main.sections.communication.view.adapter

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class ChatGroupTitleSubtitle(val title: String?, val subTitle: String?) : FeedItem() {

    override val itemId: Long get() {
        return hashCode().toLong()
    }

    override val viewType: ViewType get() {
        return ViewType.CHAT_GROUP_TITLE_SUBTITLE
    }

    override fun equals(other: Any?): Boolean {
        return other is ChatGroupTitleSubtitle
                && title == other.title
                && subTitle == other.subTitle
    }

    override fun hashCode(): Int {
        // Null parts hash to 0, so with both null the result is 0. Otherwise it is 31 times the
        // title hash plus the subtitle hash.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        return result
    }
}
