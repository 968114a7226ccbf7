/*
 * Binds an ask-teacher row: an optional prompt text and two click targets that report the same
 * item.
 */
package ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder

import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.databinding.ItemDaybookAskTeacherBinding
import ru.jaltatec.app.ui.main.sections.daybook.data.DaybookAskTeacherItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener

/**
 * The "ask the teacher" row under a day's lessons; a click reports the item (the screen opens the
 * chat).
 */
class DaybookAskTeacherViewHolder(
    val viewBinding: ItemDaybookAskTeacherBinding,
    val clickListener: FeedItemClickListener
) : FeedItemHolder<DaybookAskTeacherItem>(viewBinding.root) {

    override fun applyData(data: DaybookAskTeacherItem) = with(viewBinding) {
        // Empty or null text hides the label; the text is still assigned, so a recycled view never
        // keeps old text.
        askTeacherTextView.setVisibility(!data.askTeacher.text.isNullOrEmpty())
        askTeacherTextView.text = data.askTeacher.text
        // The button and the whole row pass the same item, so either tap leads to the same
        // handling.
        askTeacherButton.setOnClickListener { clickListener.feedItemClick(data, it) }
        root.setOnClickListener { clickListener.feedItemClick(data, it) }
    }
}
