package ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders

import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsTitleItem

/**
 * A section title. Each section has its own title layout whose root is the title text.
 */
class LessonDetailsTitleViewHolder(
    val viewBinding: ViewBinding
) : FeedItemHolder<LessonDetailsTitleItem>(viewBinding.root) {

    override fun applyData(data: LessonDetailsTitleItem) {
        (viewBinding.root as? TextView)?.setText(data.title)
    }
}
