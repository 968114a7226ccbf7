/*
 * Feed item holding a title and an action label; equal pairs hash alike and so share the itemId
 * that the getters recompute.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class FeedTitleWithAction(
    val title: String? = null,
    val actionTitle: String? = null
) : FeedItem() {
    override val itemId: Long
        get() = hashCode().toLong()
    override val viewType: ViewType
        get() = ViewType.FEED_TITLE_WITH_ACTION
    override val serializableName: String
        get() = "FeedTitleWithAction"
}
