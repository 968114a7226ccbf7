/*
 * Holds the feed row for the free-version item. Binding sets no data and no click handler, so the
 * row appears exactly as its layout is inflated.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters

import android.view.View

import ru.jaltatec.app.ui.main.sections.feed.data.FeedFreeVersion
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class FeedFreeVersionHolder(
    view: View,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedFreeVersion>(view) {

    override fun applyData(data: FeedFreeVersion?, paid: Boolean) {

    }
}
