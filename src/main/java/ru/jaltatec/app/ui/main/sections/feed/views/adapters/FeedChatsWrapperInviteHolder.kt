/*
 * Holds a chat-invite row in the feed. Binding leaves the view untouched and wires no taps, so the
 * kept click listener is not invoked from this holder.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.View

import ru.jaltatec.app.ui.main.sections.feed.data.FeedChatsWrapperInvite
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedChatsWrapperInviteHolder(
    val view: View,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedChatsWrapperInvite>(view) {

    override fun applyData(data: FeedChatsWrapperInvite?, paid: Boolean) {

    }

}
