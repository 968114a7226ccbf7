/*
 * Fills the row for a subject that has no marks yet, setting only the subject name in applyData.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.adapters

import ru.jaltatec.app.core.networking.gradesScreen.SubjectMarks
import ru.jaltatec.app.databinding.SubjectMarksEmptyItemBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

/**
 * Ячейка для предмета, по которому пока нет оценок.
 */
class SubjectMarksEmptyHolder(val viewBinding: SubjectMarksEmptyItemBinding) :
    FeedItemHolder<SubjectMarks>(viewBinding.root) {
    override fun applyData(data: SubjectMarks) {
        with(viewBinding) {
            // A null subject or name sets null text, which the TextView shows as empty.
            subject.text = data.subject?.name
        }
    }
}
