package ru.jaltatec.app.ui.main.sections.post.views.adapters

import androidx.annotation.StringRes
import ru.jaltatec.core.FeedItem

/**
 * A notice in place of the comments (none yet, or unavailable).
 */
data class CommentsMessageItem(
    @StringRes val message: Int
) : FeedItem() {
    override val itemId: Long
        get() = message.toLong()
    override val viewType: ViewType
        get() = ViewType.POST_COMMENT_MESSAGE
}
