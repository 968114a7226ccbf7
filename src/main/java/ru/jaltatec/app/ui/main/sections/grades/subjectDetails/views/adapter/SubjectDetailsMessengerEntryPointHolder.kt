package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.adapter

import ru.jaltatec.app.databinding.ItemSubjectDetailsMessengerEntryPointBinding
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.data.SubjectDetailsMessengerEntryPointItem

class SubjectDetailsMessengerEntryPointHolder(
    val viewBinding: ItemSubjectDetailsMessengerEntryPointBinding,
    val clickListener: FeedItemClickListener
) : FeedItemHolder<SubjectDetailsMessengerEntryPointItem>(viewBinding.root) {

    private val defaultBackground = viewBinding.backgroundImage.background?.constantState

    override fun applyData(data: SubjectDetailsMessengerEntryPointItem) {
        // When backgroundColor is null the background from the layout is restored, so a recycled
        // view does not keep the color set by the item it showed before.
        data.backgroundColor?.let { viewBinding.backgroundImage.setBackgroundColor(it) }
            ?: run { viewBinding.backgroundImage.background = defaultBackground?.newDrawable(viewBinding.root.resources) }
        with(viewBinding) {
            askTeacherButton.text = data.messengerEntryPoint.text
            // The listener is replaced on every bind, so a click always reports the item bound
            // last.
            askTeacherButton.setOnClickListener {
                clickListener.feedItemClick(data, viewBinding.root)
            }
        }
    }
}
