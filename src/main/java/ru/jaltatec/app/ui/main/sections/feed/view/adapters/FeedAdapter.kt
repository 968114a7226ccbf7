/*
 * Adapts the feed list to RecyclerView. Each item's ViewType ordinal is its view type, which the
 * factory turns back into the enum to build a holder. Binding hands the item, and any payloads, to
 * the holder's applyData. List changes are diffed through FeedItemCallback, while the two
 * deprecated methods change items in place and redraw everything.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import ru.jaltatec.app.core.FeedViewHolderFactory
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.models.DayHomeWorksProgress
import ru.jaltatec.core.networking.responses.Post

@SuppressLint("NotifyDataSetChanged", "UseSparseArrays")
open class FeedAdapter(
        var paid: Boolean,
        private val feedItemClickListener: FeedItemClickListener
) : ListAdapter<FeedItem, FeedItemHolder<FeedItem>>(FeedItemCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedItemHolder<FeedItem> {
        return FeedViewHolderFactory.getViewHolder(parent.context, FeedItem.ViewType.entries[viewType], parent, feedItemClickListener,paid)
    }

    override fun getItemViewType(position: Int): Int {
        // Stored as the ordinal so that onCreateViewHolder can recover the type with
        // entries[viewType].
        return getItem(position).viewType.ordinal
    }

    override fun onBindViewHolder(holder: FeedItemHolder<FeedItem>, position: Int) {
        try {
            val item = getItem(position)
            holder.applyData(item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindViewHolder(holder: FeedItemHolder<FeedItem>, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        // An empty payload list means a full rebind; otherwise the holder receives the payloads
        // along with the item.
        if (payloads.isEmpty()) {
            holder.applyData(item)
        } else {
            holder.applyData(item, payloads)
        }
    }

    /* Следующие методы нужны только для изменения данных элемента! Если нужно что-то отрисовать изменим изменить сам элемент,
       а уже после обновить список с помощью DiffUtils
     */
    @Deprecated("change only data in presenter")
    fun onItemViewed(feedItem: FeedItem?) {
        when (feedItem) {
            is Post -> {
                // Finds the Post in currentList by itemId, so the flag is cleared on the list's
                // own instance even when the argument is a different object.
                val post = currentList.filterIsInstance<Post>().find { it.itemId == feedItem.itemId }
                if (post != null) {
                    post.isNew = false
                    notifyDataSetChanged()
                }

            }
        }
    }

    @Deprecated("change only data in presenter")
    fun homeworkProgressChanged(status: Boolean) {
        currentList.filterIsInstance<DayHomeWorksProgress>().onEach {
            // A null count stays null; otherwise true adds one and false takes one away, so 3
            // becomes 4 or 2.
            val increment = if (status) it.completedLessonsWithHomeworksCount?.plus(1) else it.completedLessonsWithHomeworksCount?.minus(1)
            it.completedLessonsWithHomeworksCount = increment
            notifyDataSetChanged()
        }
    }
}
