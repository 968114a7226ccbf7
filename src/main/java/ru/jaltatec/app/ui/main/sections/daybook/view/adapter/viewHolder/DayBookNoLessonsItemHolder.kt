/*
 * Binds the placeholder of an empty day, choosing one of three message strings by the item's
 * state.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder

import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.ItemDaybookNoLessonsBinding
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookNoLessonsItem
import ru.jaltatec.app.ui.main.sections.daybook.data.EmptyLessonsState
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder

/**
 * The placeholder of a day without (matching) lessons.
 */
class DayBookNoLessonsItemHolder(
    val viewBinding: ItemDaybookNoLessonsBinding
) : FeedItemHolder<DayBookNoLessonsItem>(viewBinding.root) {

    override fun applyData(data: DayBookNoLessonsItem) {
        viewBinding.noLessonsTextView.setText(
            when (data.state) {
                EmptyLessonsState.NO_MARKS -> R.string.daybook_no_marks_this_day
                EmptyLessonsState.NO_HOMEWORKS -> R.string.daybook_no_homeworks_this_day
                EmptyLessonsState.NO_LESSONS -> R.string.daybook_no_lessons_this_day
            }
        )
    }
}
