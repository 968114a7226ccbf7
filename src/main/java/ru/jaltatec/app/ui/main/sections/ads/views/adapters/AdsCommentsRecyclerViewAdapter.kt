/*
 * Shows an ad's comments in a RecyclerView, choosing the row layout from each comment's level: -1
 * gives a "show previous" row, and 1 and 2 give comment rows at two nesting levels.
 * onCreateViewHolder inflates the layout for the view type, and onBindViewHolder passes the
 * comment at that position to the holder's bindTo. Comment rows fill in the text, initials, date,
 * colour and avatar. The "show previous" row forwards taps to the listener together with its
 * holder, so the caller can call startProgress and stopProgress on it. CommentsDiffCallback
 * compares an old and a new list for DiffUtil.
 */
package ru.jaltatec.app.ui.main.sections.ads.views.adapters

import android.content.Context
import android.os.Build
import android.support.v7.util.DiffUtil
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.bumptech.glide.request.RequestOptions

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.GlideApp
import ru.jaltatec.app.core.networking.responses.Comment
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.Log

/**
 * commentsList is stored as the same list object that was passed in and is read by position, so
 * changes made to it outside the adapter need a matching notify call.
 */
class AdsCommentsRecyclerViewAdapter(private val commentsList: MutableList<Comment>, val clickListener: CommentClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Bind {
        /**
         * The empty default body lets an implementer leave bindTo unimplemented.
         */
        fun bindTo(comment: Comment, position: Int) {}
    }

    interface CommentClickListener {
        fun commentClick(comment:Comment, itemView:View)
        /**
         * The holder is passed along so the receiver can toggle that row's progress state while it
         * loads.
         */
        fun showPrewClick(holder: RecyclerView.ViewHolder, comment:Comment)
    }

    companion object {
        /**
         * These values are also the view types, because getItemViewType returns the comment's
         * level unchanged.
         */
        val PREW_COMMENTS = -1
        val FIRST_LEVEL_COMMENT = 1
        val SECOND_LEVEL_COMMENT = 2
    }

    override fun getItemCount(): Int {
        return commentsList.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a comment with level 2 gives view type SECOND_LEVEL_COMMENT and is inflated
        // from item_ads_comment_2.
        return commentsList[position].level
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception during binding, including an unknown holder type, is printed and
        // swallowed, so the row keeps whatever it showed before.
        try {
            val comment = commentsList[position]

            if (holder is CommentViewHolder) {
                holder.bindTo(comment, position)
            } else if (holder is ShowPrewViewHolder) {
                holder.bindTo(comment, position)
            } else {
                throw Exception("Unknown AdsViewHolder type")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder

        val v: View

        val context = parent.context
        val layoutInflater = LayoutInflater.from(context)

        if (viewType == PREW_COMMENTS) {
            v = layoutInflater.inflate(R.layout.item_ads_prew_answers_comments, parent, false)
            vh = ShowPrewViewHolder(v)

        } else {
            val resId: Int

            // A level other than -1, 1 or 2 throws here, and unlike binding this exception is not
            // caught inside the adapter.
            when (viewType) {
                FIRST_LEVEL_COMMENT -> resId = R.layout.item_ads_comment_1
                SECOND_LEVEL_COMMENT -> resId = R.layout.item_ads_comment_2
                else -> throw Exception("Not supported comment item")
            }

            v = layoutInflater.inflate(resId, parent, false)
            vh = CommentViewHolder(v)
        }


        return vh
    }

    inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Bind {

        private val titleView: TextView = itemView.findViewById(R.id.commentAuthorAndTheme) as TextView
        private val adsDateView: TextView = itemView.findViewById(R.id.commentDate) as TextView
        private var comment: Comment? = null

        /**
         * The Html.fromHtml overload is picked by API level, with flag 0 (legacy mode) on N and
         * above. A deleted comment shows the deleted string in place of the bold author name and
         * text. The two also blocks then set the initials and the date.
         */
        private fun fillControls(context: Context, comment: Comment) = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                titleView.text = if (comment.isDeleted) Html.fromHtml(context.getString(R.string.comment_deleted), 0) else Html.fromHtml("<b>${comment.author.fio} : </b> ${comment.text}", 0)
            }
            else -> {
                titleView.text = if (comment.isDeleted) Html.fromHtml(context.getString(R.string.comment_deleted)) else Html.fromHtml("<b>${comment.author.fio} :</b> ${comment.text}")
            }
        }.also {
            val initialLabel = itemView.findViewById<TextView>(R.id.initials)
            initialLabel.text = comment.author.initials
        }.also {
            // The cast throws unless createdDateTime holds a Long. Such an exception ends up in
            // onBindViewHolder's catch.
            val updated = comment.createdDateTime as Long
            // A timestamp from today renders as the today_at string with HH:MM, and one from
            // yesterday as yesterday_at. Anything older uses HUMAN_FORMAT_1.
            val outputDateView = when {
                DateFormat.isToday(updated) -> {
                    context.getString(R.string.today_at, DateFormat.dateFromTimestamp(updated, DateFormat.FORMAT_HHMM))
                }
                DateFormat.isYesterday(updated) -> {
                    context.getString(R.string.yesterday_at, DateFormat.dateFromTimestamp(updated, DateFormat.FORMAT_HHMM))
                }
                else -> {
                    DateFormat.dateFromTimestamp(updated, DateFormat.HUMAN_FORMAT_1)
                }
            }

            adsDateView.text = outputDateView
        }

        private fun loadAvatar(comment: Comment, view: ImageView) {
            GlideApp
                    .with(view.context)
                    .load(comment.author.avatarUrl)
                    .apply(RequestOptions.circleCropTransform())
                    .into(view)
        }

        override fun bindTo(comment: Comment, position: Int) {
            this.comment = comment

            // For a comment where isEmpty() is true, nothing is updated, so the recycled views
            // keep their previous content.
            if (!comment.isEmpty()) {
                // getColor with a theme argument exists only from API 23. Older versions use the
                // deprecated single-argument form. Deleted comments are shown in the tertiary text
                // colour.
                val textColor = if (android.os.Build.VERSION.SDK_INT >= 23) {
                    if (comment.isDeleted) {
                        titleView.context.resources.getColor(R.color.tertiary_text, titleView.context.theme)
                    } else {
                        titleView.context.resources.getColor(R.color.black, titleView.context.theme)
                    }
                } else {
                    if (comment.isDeleted) {
                        titleView.context.resources.getColor(R.color.tertiary_text)
                    } else {
                        titleView.context.resources.getColor(R.color.black)
                    }
                }
                titleView.setTextColor(textColor)


                try {
                    // When the avatar URL is null, any pending Glide request is cleared and the
                    // image removed, so a recycled row does not show another author's avatar.
                    // Avatar failures are printed and binding continues.
                    if (comment.author.avatarUrl != null) {
                        val avatarView = itemView.findViewById<ImageView>(R.id.avatarImageView)
                        loadAvatar(comment, avatarView)
                    } else {
                        val avatarView = itemView.findViewById<ImageView>(R.id.avatarImageView)
                        GlideApp.with(avatarView.context).clear(avatarView)
                        avatarView.setImageDrawable(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The text, initials and date are filled after the colour and avatar steps.
                fillControls(itemView.context, comment)
            }
        }
    }

    inner class ShowPrewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Bind {

        private var comment: Comment? = null
        private val prewItems: View = itemView.findViewById(R.id.prewCommentsView)
        private val loadingProgress: ProgressBar = itemView.findViewById(R.id.loadingProgress)

        override fun bindTo(comment: Comment, position: Int) {
            this.comment = comment

            // A new listener is set on every bind, so a tap always reports the comment bound most
            // recently.
            prewItems.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View) {
                    clickListener.showPrewClick(this@ShowPrewViewHolder, comment)
                    Log.logViewAction(this@ShowPrewViewHolder.javaClass, v)
                }
            })
        }

        /**
         * Disabling prewItems blocks repeated taps until stopProgress re-enables it and hides the
         * spinner.
         */
        fun startProgress() {
            loadingProgress.visibility = View.VISIBLE
            prewItems.isEnabled = false
        }

        fun stopProgress() {
            loadingProgress.visibility = View.GONE
            prewItems.isEnabled = true
        }
    }

    /**
     * Both checks use equals, so a comment whose data changed counts as a different item, and
     * DiffUtil reports it as a removal plus an insertion rather than an in-place change.
     */
    inner class CommentsDiffCallback(private val oldData: MutableList<Comment>, private val newData: MutableList<Comment>): DiffUtil.Callback() {

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition] == newData[newItemPosition]
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldData[oldItemPosition] == newData[newItemPosition]
        }


        override fun getOldListSize(): Int {
            return oldData.size
        }

        override fun getNewListSize(): Int {
            return newData.size
        }
    }
}
