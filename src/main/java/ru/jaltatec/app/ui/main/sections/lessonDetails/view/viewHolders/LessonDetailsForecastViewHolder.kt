/*
 * Shows the mark forecast text of its item in a single text view.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.view.viewHolders

import ru.jaltatec.app.databinding.ItemLessonDetailsForecastBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsForecastItem

/**
 * The mark forecast text.
 */
class LessonDetailsForecastViewHolder(
    val viewBinding: ItemLessonDetailsForecastBinding
) : FeedItemHolder<LessonDetailsForecastItem>(viewBinding.root) {

    /**
     * Nothing but this text is bound, so the row changes only through the item's text.
     */
    override fun applyData(data: LessonDetailsForecastItem) {
        viewBinding.forecast.text = data.text
    }
}
