/*
 * Binds a teacher's lesson comment feed item to its row: subject name, teacher name, lesson date,
 * lesson number, comment text, avatar and subject image. applyData keeps the item in `data`, sets
 * a row click handler and then fills each view from the item's content. loadAvatar does the image
 * work through Glide. It tries the author's avatar URL first and falls back to a generated letter
 * avatar, with both images cropped to a circle.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.KnowledgeAreaImageFactory
import ru.jaltatec.app.databinding.ItemFeedTeacherCommentBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.models.LessonTeacher
import ru.jaltatec.core.networking.wrappers.FeedTeacherLessonComment
import ru.jaltatec.core_ui.LetterAvatar

class TeacherLessonCommentViewHolder(
    val viewBinding: ItemFeedTeacherCommentBinding,
    val paid: Boolean,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<FeedTeacherLessonComment>(viewBinding.root) {
    
    var data: FeedTeacherLessonComment? = null

    override fun applyData(data: FeedTeacherLessonComment) {
        this.data = data
        
        val feedItemContent = data.content
        val comment = feedItemContent.comment
        val author = comment?.author
        // The lambda reads absoluteAdapterPosition when the click happens, not when the row is
        // bound, so the listener gets the row's current position even if items moved after
        // binding.
        viewBinding.root.setOnClickListener {
            feedItemClickListener.feedItemClick(
                data, viewBinding.root, absoluteAdapterPosition
            )
        }
        
        // The replace call removes every occurrence of the text "null" anywhere in the name. If
        // the subject or its name is null, the text view is set to null.
        viewBinding.subjectNameTextView.text = feedItemContent.subject?.name?.replace("null", "")
        viewBinding.teacherName.text = author?.fio?.replace("null", "")
        viewBinding.dateTextView.text = DateFormat.format(feedItemContent.startTime, "dd MMM (EEEE)")
        viewBinding.lessonTextView.text =
            viewBinding.root.context.getString(R.string.n_lesson, feedItemContent.number)
        viewBinding.commentTextView.text = feedItemContent.comment?.text?.replace("null", "")
        
        val avatar = viewBinding.avatar
        // The author may be null here; loadAvatar then has no URL and uses empty initials.
        loadAvatar(teacher = author, view = avatar)
        
        viewBinding.knowledgeAreaImageView.setImageResource(
            KnowledgeAreaImageFactory.getKnowledgeAreaRes(feedItemContent.subject)
        )
    }
    
    /**
     * The error builder only runs when the main avatar load fails. Its letter avatar gets its own
     * circleCrop because options on the outer request do not carry over to the error request.
     */
    private fun loadAvatar(teacher: LessonTeacher?, view: ImageView) {
        Glide
            .with(view.context)
            .load(teacher?.avatarUrl)
            .error(
                Glide
                    .with(view)
                    .load(
                        LetterAvatar.createAvatar(
                            view.context,
                            teacher?.initials ?: ""
                        )
                    )
                    .apply(RequestOptions().circleCrop())
            )
            .apply(RequestOptions().circleCrop())
            .into(view)
    }
}
