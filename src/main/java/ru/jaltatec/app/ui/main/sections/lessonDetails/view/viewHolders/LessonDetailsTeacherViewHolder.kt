/*
 * Binds the lesson teacher row: the full name and a circle-cropped Glide avatar, with a letter
 * avatar from the teacher's initials as the error image.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.jaltatec.app.databinding.ItemLessonDetailsTeacherBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsTeacherItem
import ru.jaltatec.core_ui.LetterAvatar

/**
 * The teacher of the lesson: avatar (letters when it cannot load) and full name.
 */
class LessonDetailsTeacherViewHolder(
    val viewBinding: ItemLessonDetailsTeacherBinding
) : FeedItemHolder<LessonDetailsTeacherItem>(viewBinding.root) {

    override fun applyData(data: LessonDetailsTeacherItem) {
        with(viewBinding) {
            val teacher = data.teacher
            teacherNameTextView.text = teacher.fullName
            // The error request carries its own circle crop because options applied to the main
            // Glide request do not reach the error request.
            Glide.with(root.context)
                .load(teacher.avatarUrl)
                .error(Glide.with(root.context).load(LetterAvatar.createAvatar(root.context, teacher.initials)).apply(RequestOptions().circleCrop()))
                .apply(RequestOptions().circleCrop())
                .into(teacherAvatarImageView)
        }
    }
}
