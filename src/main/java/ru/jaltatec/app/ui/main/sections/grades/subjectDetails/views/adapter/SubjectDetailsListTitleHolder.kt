package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter

import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.databinding.ItemSubjectDetailsTitleBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder

class SubjectDetailsListTitleHolder(val viewBinding: ItemSubjectDetailsTitleBinding) :
    FeedItemHolder<SubjectDetailsListTitle>(viewBinding.root) {
    private val defaultBackground = viewBinding.backgroundImage.background?.constantState

    override fun applyData(data: SubjectDetailsListTitle) {
        // A null resource sets empty text, which clears text from an item bound to this holder
        // earlier.
        viewBinding.tittleTextView.text = data.stringRes?.let { viewBinding.getContext().getString(it) } ?: ""
        // With no color the background from the layout is restored, so one set for an earlier
        // item does not stay.
        data.backgroundColor?.let {
            viewBinding.backgroundImage.setBackgroundColor(it)
        } ?: run { viewBinding.backgroundImage.background = defaultBackground?.newDrawable(viewBinding.root.resources) }
    }
}
