/*
 * Defines the screen contract the post details presenter drives. It covers showing the post and
 * its comment items, the loading, sending and error states, keyboard and scroll control, likes,
 * and the result of unsubscribing from a club. The two default methods toggle the spinner on a
 * "show previous" row.
 */
package ru.jaltatec.app.ui.main.sections.post.views

import androidx.recyclerview.widget.RecyclerView
import ru.jaltatec.app.ui.main.sections.post.views.adapters.ShowPrevViewHolder
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.models.Likes
import ru.jaltatec.core.networking.responses.Post
import ru.jaltatec.core_ui.CoreView

interface PostDetailsView : CoreView {

    fun showPost(post: Post)

    fun showLoadingProgress()
    fun hideLoadingProgress()
    fun showLoadingError(throwable: Throwable)

    fun showPostComments(items: List<FeedItem>)

    /**
     * This default acts only on a ShowPrevViewHolder; any other holder is ignored silently.
     */
    fun hidePreviousLoadingProgress(holder: RecyclerView.ViewHolder) {
        if (holder is ShowPrevViewHolder) {
            holder.stopProgress()
        }
    }

    fun showPreviousLoadingProgress(holder: RecyclerView.ViewHolder) {
        if (holder is ShowPrevViewHolder) {
            holder.startProgress()
        }
    }

    /**
     * position is an adapter position, passed by the caller after the comment list has been
     * updated.
     */
    fun scrollToLastMessage(position: Int)

    fun clearInput()

    fun enableSendingView()
    fun disableSendingView()

    fun showSendingProgress()
    /**
     * The error arrives as an Int, not as text, so the implementation resolves it.
     */
    fun showSendingError(message: Int)
    fun hideSendingProgress()

    fun hideKeyboard()
    fun showLikes(likes: Likes, postId: Long)

    fun showUnsubscribeError(throwable: Throwable)
    fun showSuccessUnsubscribe()
}
