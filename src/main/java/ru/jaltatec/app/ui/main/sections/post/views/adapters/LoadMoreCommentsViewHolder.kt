/*
 * Binds the earlier-comments row. A tap on the row goes to onLoadMoreCommentsClick with the tapped
 * view, and the item carries no data.
 */
package ru.jaltatec.app.ui.main.sections.post.views.adapters

import android.view.View
import ru.jaltatec.app.databinding.ItemPostMoreCommentsBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener

/**
 * The "earlier comments" row; a click loads the previous page of comments.
 */
class LoadMoreCommentsViewHolder(
    val viewBinding: ItemPostMoreCommentsBinding,
    val clickListener: ClickListener
) : FeedItemHolder<LoadMoreCommentsItem>(viewBinding.root) {

    override fun applyData(data: LoadMoreCommentsItem) {
        // The click listener is set again on every bind.
        viewBinding.root.setOnClickListener { clickListener.onLoadMoreCommentsClick(it) }
    }

    /**
     * It extends FeedItemClickListener, so one object can serve this row and other feed item
     * clicks.
     */
    interface ClickListener : FeedItemClickListener {
        fun onLoadMoreCommentsClick(view: View)
    }
}
