package ru.jaltatec.app.ui.main.sections.daybook.view.adapter.viewHolder

import ru.jaltatec.app.databinding.ItemDaybookLoadingBinding
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookLoadProgressItem
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder

/**
 * The progress row shown while more weeks load; it has nothing to bind.
 */
class DayBookLoadProgressItemHolder(
    val viewBinding: ItemDaybookLoadingBinding
) : FeedItemHolder<DayBookLoadProgressItem>(viewBinding.root) {

    override fun applyData(data: DayBookLoadProgressItem) {
    }
}
