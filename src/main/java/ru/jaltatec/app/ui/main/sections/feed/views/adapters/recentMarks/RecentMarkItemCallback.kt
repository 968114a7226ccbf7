/*
 * Tells DiffUtil how to compare recent-mark wrappers: by the content's itemId for identity, and by
 * data-class equality for contents.
 */
package ru.jaltatec.app.ui.main.sections.feed.views.adapters.recentMarks

import androidx.recyclerview.widget.DiffUtil
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.recentMarks.data.FeedRecentMarkWrapper

object RecentMarkItemCallback : DiffUtil.ItemCallback<FeedRecentMarkWrapper>() {
    /**
     * Null content or a null itemId on both sides counts as the same item, since null == null is
     * true.
     */
    override fun areItemsTheSame(
        oldItem: FeedRecentMarkWrapper,
        newItem: FeedRecentMarkWrapper
    ): Boolean = oldItem.content?.itemId == newItem.content?.itemId

    /**
     * Data-class equality checks the class as well, so a Big and a Small wrapper never match.
     */
    override fun areContentsTheSame(
        oldItem: FeedRecentMarkWrapper,
        newItem: FeedRecentMarkWrapper
    ): Boolean = oldItem == newItem
}
