/*
 * Each bind first resets the row to idle, then sends clicks to the listener with the holder
 * itself, the bound comment and the clicked view. startProgress shows the spinner and disables the
 * row; stopProgress or the next applyData undoes both.
 */
package ru.jaltatec.app.ui.main.sections.post.views.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemPostPrewAnswersCommentsBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.models.PostComment

/**
 * The "previous answers" row between a comment and its replies; a click loads older replies, with
 * a progress while they load.
 */
class ShowPrevViewHolder(
    val viewBinding: ItemPostPrewAnswersCommentsBinding,
    val clickListener: ClickListener
) : FeedItemHolder<PostComment>(viewBinding.root) {

    override fun applyData(data: PostComment) {
        // A recycled holder may still be disabled from an earlier load, so binding always clears
        // the loading state first.
        stopProgress()
        viewBinding.root.setOnClickListener { clickListener.onShowPreviousClick(this, data, it) }
    }

    fun startProgress() {
        viewBinding.showPrevProgress.setVisibility(true)
        // A disabled root no longer fires its click listener, so taps during a load do nothing.
        viewBinding.root.isEnabled = false
    }

    fun stopProgress() {
        viewBinding.showPrevProgress.setVisibility(false)
        viewBinding.root.isEnabled = true
    }

    interface ClickListener : FeedItemClickListener {
        fun onShowPreviousClick(holder: RecyclerView.ViewHolder, comment: PostComment, view: View)
    }
}
