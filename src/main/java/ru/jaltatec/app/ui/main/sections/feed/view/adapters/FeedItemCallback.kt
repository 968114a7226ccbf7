/*
 * DiffUtil callback for feed lists. Items match by itemId and contents by equals, and
 * getChangePayload tells the adapter what changed so it can rebind part of an item.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import ru.jaltatec.app.ui.main.sections.feed.view.adapters.ratingsList.data.RatingsWrapperItem
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsHomeworkItem
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.feedScreen.rating.events.FeedPersonalRatingBySubjectEvent

class FeedItemCallback : DiffUtil.ItemCallback<FeedItem>() {
    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem.itemId == newItem.itemId
    }

    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem == newItem
    }

    /**
     * Ratings items get an empty Bundle, a non-null payload, so their changes arrive as payload
     * binds. Other types fall back to the default, which is null.
     */
    override fun getChangePayload(oldItem: FeedItem, newItem: FeedItem): Any? {
        return when {
            oldItem is RatingsWrapperItem -> Bundle()
            oldItem is FeedPersonalRatingBySubjectEvent -> Bundle()
            // Assumes an item keeps its type under the same itemId, because newItem is cast to the
            // homework type.
            oldItem is LessonDetailsHomeworkItem -> getChangePayload(oldItem, newItem as LessonDetailsHomeworkItem)
            else -> super.getChangePayload(oldItem, newItem)
        }
    }

    /**
     * Only changed flags go into the bundle, and null counts as false; for example, in-progress
     * going from true to null stores completionInProgress = false. If neither flag changed, the
     * bundle is empty.
     */
    private fun getChangePayload(oldItem: LessonDetailsHomeworkItem, newItem: LessonDetailsHomeworkItem): Bundle {
        val bundle = Bundle()
        if (newItem.homeworkCompleteTaskInProgress != oldItem.homeworkCompleteTaskInProgress) {
            bundle.putBoolean("completionInProgress", if (newItem.homeworkCompleteTaskInProgress == true) true else false)
        }
        if (newItem.homework.isCompleted != oldItem.homework.isCompleted) {
            bundle.putBoolean("isComplete", if (newItem.homework.isCompleted == true) true else false)
        }
        return bundle
    }
}
