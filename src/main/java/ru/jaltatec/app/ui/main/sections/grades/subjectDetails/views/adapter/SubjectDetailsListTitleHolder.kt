package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter

import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.databinding.ItemSubjectDetailsTitleBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class SubjectDetailsListTitleHolder(val viewBinding: ItemSubjectDetailsTitleBinding) :
    FeedItemHolder<SubjectDetailsListTitle>(viewBinding.root) {
    override fun applyData(data: SubjectDetailsListTitle) {
        // A null resource sets empty text, which clears text from an item bound to this holder
        // earlier.
        viewBinding.tittleTextView.text = data.stringRes?.let { viewBinding.getContext().getString(it) } ?: ""
        // With no color the background is left unchanged, including one set for an earlier item.
        data.backgroundColor?.let {
            viewBinding.backgroundImage.setBackgroundColor(it)
        }
    }
}
