/*
 * Renders an ad's comment thread, choosing each row's layout from the comment's level. Levels 1
 * and 2 give comment rows, and -1 gives a "show previous" row. onCreateViewHolder inflates the
 * layout for a view type, and onBindViewHolder hands the comment to that holder's bindTo. Comment
 * rows show the author and text or a deleted notice, a relative date and an avatar. The "show
 * previous" row reports taps to clickListener.showPrewClick, and outside code toggles its spinner
 * through startProgress and stopProgress. commentsList is read by position on every call, so row
 * count and types follow the list as passed in.
 */
package ru.jaltatec.app.ui.main.sections.communication.ads.views.adapters

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.GlideApp
import ru.jaltatec.app.core.networking.responses.Comment
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.communication.ads.views.AdsDetailsActivity

class AdsCommentsRecyclerViewAdapter(
    private val commentsList: List<Comment>,
    val clickListener: CommentClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        // The view type is the comment level itself; any level other than 1, 2 or -1 makes
        // onCreateViewHolder throw.
        return commentsList[position].level
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context)

        // For example, a comment with level 2 gets item_ads_comment_2 inside a CommentViewHolder,
        // and level -1 gets the "show previous" layout.
        return when (viewType) {
            PREW_COMMENTS -> ShowPrewViewHolder(
                layout.inflate(
                    R.layout.item_ads_prew_answers_comments,
                    parent,
                    false
                )
            )
            FIRST_LEVEL_COMMENT -> CommentViewHolder(
                layout.inflate(
                    R.layout.item_ads_comment_1,
                    parent,
                    false
                )
            )
            SECOND_LEVEL_COMMENT -> CommentViewHolder(
                layout.inflate(
                    R.layout.item_ads_comment_2,
                    parent,
                    false
                )
            )
            else -> throw Exception("Not supported comment item")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception while binding, including an out-of-range position, is printed and
        // swallowed. The row then keeps whatever its recycled holder showed before.
        try {
            val comment = commentsList[position]
            when (holder) {
                is CommentViewHolder -> holder.bindTo(comment, position)
                is ShowPrewViewHolder -> holder.bindTo(comment, position)
                else -> throw Exception("Unknown AdsViewHolder type")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return commentsList.size
    }

    interface Bind {
        /**
         * The default body does nothing, so a holder type that does not override bindTo binds
         * silently.
         */
        fun bindTo(comment: Comment, position: Int) {}
    }


    interface CommentClickListener {

        fun commentClick(
            comment: Comment, itemView: View
        )

        /**
         * Receives the tapped holder, which the listener can pass back to
         * AdsDetailsView.showPreviousLoadingProgress or hidePreviousLoadingProgress.
         */
        fun showPrewClick(holder: RecyclerView.ViewHolder, comment: Comment)
    }


    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Bind {

        private val titleView: TextView = itemView.findViewById(R.id.commentAuthorAndTheme)
        private val adsDateView: TextView = itemView.findViewById(R.id.commentDate)
        private val avatarImageView: ImageView =
            itemView.findViewById(R.id.commentAuthorAvatarContainer)

        private var comment: Comment? = null

        override fun bindTo(comment: Comment, position: Int) {
            this.comment = comment
            // An empty comment updates nothing, so a recycled row keeps the previous comment's
            // text, date and avatar.
            if (!comment.isEmpty()) {
                // Deleted comments are drawn in the tertiary text colour and all others in black.
                // The colour is reset on every bind because holders are reused.
                val color = when (comment.isDeleted()) {
                    true -> ContextCompat.getColor(titleView.context, R.color.tertiary_text)
                    false -> ContextCompat.getColor(titleView.context, R.color.black)
                }
                titleView.setTextColor(color)

                // A failure while starting the avatar load is only printed, so the text and date
                // below are still filled.
                try {
                    loadAvatar(comment, avatarImageView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                fillControls(itemView.context, comment)
            }
        }

        private fun fillControls(context: Context, comment: Comment) {
            // From API 24 the flags overload is used with 0, and older versions fall back to the
            // single-argument Html.fromHtml. The author's name is bolded ahead of the text unless
            // the comment is deleted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                titleView.text = Html.fromHtml(
                    if (comment.isDeleted())
                        context.getString(R.string.comment_deleted)
                    else
                        "<b>${comment.author.fio} : </b> ${comment.text}", 0
                )
            } else {
                titleView.text = Html.fromHtml(
                    if (comment.isDeleted())
                        context.getString(R.string.comment_deleted)
                    else
                        "<b>${comment.author.fio} :</b> ${comment.text}"
                )
            }
            // A comment from today reads as the today_at string with a time such as 14:05, and one
            // from yesterday uses yesterday_at. Anything older is formatted with the day, month
            // and time pattern.
            adsDateView.text = when {
                DateFormat.isToday(comment.createdDateTime) -> context.getString(
                    R.string.today_at,
                    DateFormat.dateFromTimestamp(comment.createdDateTime, "HH:mm")
                )
                DateFormat.isYesterday(comment.createdDateTime) -> context.getString(
                    R.string.yesterday_at,
                    DateFormat.dateFromTimestamp(comment.createdDateTime, "HH:mm")
                )
                else -> DateFormat.dateFromTimestamp(comment.createdDateTime, "dd MMM в HH:mm")
            }
        }

        private fun loadAvatar(comment: Comment, view: ImageView) {
            // Loads avatarUrl cropped to a circle. If that load fails, Glide shows a letter avatar
            // built from the author's initials, also circle-cropped, in the same view.
            GlideApp.with(view.context)
                .load(comment.author.avatarUrl)
                .apply(RequestOptions.circleCropTransform())
                .error(
                    GlideApp.with(view.context)
                        .load(
                            LetterAvatar.createAvatar(
                                view.context,
                                comment.author.initials
                            )
                        )
                        .apply(RequestOptions.circleCropTransform())
                )
                .into(view)
        }
    }

    inner class ShowPrewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Bind {

        private val prewItems: View = itemView.findViewById(R.id.prewCommentsView)
        private val loadingProgress: ProgressBar = itemView.findViewById(R.id.loadingProgress)
        private var comment: Comment? = null

        override fun bindTo(comment: Comment, position: Int) {
            this.comment = comment
            // The listener is replaced on every bind, so a tap reports the comment currently bound
            // rather than one from an earlier use of this holder.
            prewItems.setOnClickListener {
                clickListener.showPrewClick(this, comment)

                // The tap is logged after the callback has run.
                Log.logViewAction(AdsDetailsActivity.javaClass, it)
            }
        }

        fun startProgress() {
            loadingProgress.visibility = View.VISIBLE
            // Disabling the row stops repeated taps from firing showPrewClick again while loading;
            // stopProgress turns it back on.
            prewItems.isEnabled = false
        }

        fun stopProgress() {
            loadingProgress.visibility = View.GONE
            prewItems.isEnabled = true
        }
    }

    /**
     * These values are the comment levels that getItemViewType returns and onCreateViewHolder
     * matches against.
     */
    companion object {
        val FIRST_LEVEL_COMMENT = 1
        val SECOND_LEVEL_COMMENT = 2
        val PREW_COMMENTS = -1
    }
}
