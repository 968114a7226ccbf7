package ru.jaltatec.app.ui.main.sections.post.views.adapters

import ru.jaltatec.core.FeedItem

/**
 * The "earlier comments" row at the head of the comments.
 */
class LoadMoreCommentsItem : FeedItem() {
    override val itemId: Long
        get() = ViewType.POST_COMMENT_LOAD_MORE.ordinal.toLong()
    override val viewType: ViewType
        get() = ViewType.POST_COMMENT_LOAD_MORE

    override fun equals(other: Any?): Boolean = other is LoadMoreCommentsItem

    override fun hashCode(): Int = viewType.hashCode()
}
