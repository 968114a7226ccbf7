/*
 * Holds a group-chat row in the feed. applyData writes nothing to the view and sets no click
 * handler, so the row stays as inflated and the stored listener is not called here.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.content.Context
import android.view.View

import ru.jaltatec.app.ui.main.sections.feed.data.FeedChatsWrapperGroupChat
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedChatsWrapperGroupHolder(
    val view: View,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedChatsWrapperGroupChat>(view) {

    private fun displayAvatar(data: FeedChatsWrapperGroupChat, context: Context) {
    }

    override fun applyData(data: FeedChatsWrapperGroupChat?, paid: Boolean) {
    }
}
