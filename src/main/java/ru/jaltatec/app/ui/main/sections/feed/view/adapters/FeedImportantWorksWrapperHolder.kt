/*
 * Shows a section of important works as a nested list. The holder creates its own FeedAdapter
 * once, attaches it in init, and each applyData passes the wrapper's works to it through
 * submitList, so the diffing happens inside the nested list.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import android.view.View
import ru.jaltatec.app.databinding.ItemFeedImportantWorksSectionBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.FeedImportantWorksWrapper
import ru.jaltatec.core.networking.models.MessengerEntryPoint

class FeedImportantWorksWrapperHolder(
    val viewBinding: ItemFeedImportantWorksSectionBinding,
    feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedImportantWorksWrapper>(viewBinding.root) {

    private val adapter = FeedAdapter(false, feedItemClickListener)

    init {
        viewBinding.importantWorksRecyclerView.adapter = adapter
    }

    override fun applyData(data: FeedImportantWorksWrapper) {
        adapter.submitList(data.works)
    }

    /**
     * Adds the write-teacher action to the general feed listener; the lesson id may be null.
     */
    interface ImportantWorkClickListener : FeedItemClickListener {
        fun onImportantWorkWriteTeacherClick(view: View, messengerEntryPoint: MessengerEntryPoint, lessonId: Long?)
    }
}
