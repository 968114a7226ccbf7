/*
 * Binds one lesson mark: the work type text and a mark badge. The badge's look depends on the
 * worst of the mark's values. If that value reports restricted content, the badge shows a lock
 * frame and no text. Otherwise it shows the mark value on a background chosen for the worst value.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders

import androidx.core.content.ContextCompat
import ru.jaltatec.app.R
import ru.jaltatec.app.core.utils.MarkBackgroundFactory
import ru.jaltatec.app.databinding.ItemLessonDetailsMarkBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsMarkItem

/**
 * One mark of the lesson: the mark (coloured by its worst value, locked when restricted) and the
 * work type.
 */
class LessonDetailsMarkViewHolder(
    val viewBinding: ItemLessonDetailsMarkBinding
) : FeedItemHolder<LessonDetailsMarkItem>(viewBinding.root) {

    override fun applyData(data: LessonDetailsMarkItem) = with(viewBinding) {
        val mark = data.mark
        workTypeTextView.text = mark.markTypeText
        // The worst mark decides both the lock and the colour. A null worst mark is not treated as
        // restricted and reaches the background factory as null.
        val worstMark = mark.getWorstMark()
        if (worstMark?.contentRestricted() == true) {
            // Both branches set both text and background, so a recycled row never keeps the other
            // branch's look.
            markTextView.text = ""
            markTextView.background = ContextCompat.getDrawable(root.context, R.drawable.ic_framed_lock)
        } else {
            markTextView.text = mark.getMarkValue()
            markTextView.background = MarkBackgroundFactory.getMarkBackground(root.context, worstMark)
        }
    }
}
