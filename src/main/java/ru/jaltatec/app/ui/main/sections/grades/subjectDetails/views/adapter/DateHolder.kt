/*
 * Binds a date header row by writing its date into the row's text view as day number and full
 * month name, e.g. "5 March".
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter

import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.databinding.GradesProgressDateItemBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class DateHolder(val viewBinding: GradesProgressDateItemBinding) : FeedItemHolder<DateItem>(viewBinding.root) {
    override fun applyData(data: DateItem) {
        viewBinding.date.text = DateFormat.format(data.date, "d MMMM")
    }
}
