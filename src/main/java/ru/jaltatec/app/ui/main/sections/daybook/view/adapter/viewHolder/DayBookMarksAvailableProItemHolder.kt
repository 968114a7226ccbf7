package ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder

import ru.jaltatec.app.R
import ru.jaltatec.app.databinding.ItemDaybookMarksAvailableProBinding
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookMarksAvailableProItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener

/**
 * The upsell row under a day whose marks are hidden; a click reports the item (the screen opens
 * the payment screen).
 */
class DayBookMarksAvailableProItemHolder(
    val viewBinding: ItemDaybookMarksAvailableProBinding,
    val clickListener: FeedItemClickListener
) : FeedItemHolder<DayBookMarksAvailableProItem>(viewBinding.root) {

    override fun applyData(data: DayBookMarksAvailableProItem) = with(viewBinding) {
        noLessonsTextView.setText(R.string.daybook_marks_available_in_pro)
        root.setOnClickListener { clickListener.feedItemClick(data, it) }
    }
}
