/*
 * Binds a weekly survey event to its list row by showing the event's title and forwarding taps on
 * the survey button, together with the bound event, to the shared click listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.periodResults.view.viewholder.byWeek

import ru.jaltatec.app.core.networking.periodResultsScreen.WeeklySurveyEvent
import ru.jaltatec.app.databinding.ItemWeeklySurveyBinding
import ru.jaltatec.app.ui.main.sections.feed.periodResults.view.viewholder.PeriodResultItemHolder

class WeeklySurveyEventHolder(
    val viewBinding: ItemWeeklySurveyBinding,
    val clickListener: PeriodResultItemHolder.ClickListener
) : PeriodResultItemHolder<WeeklySurveyEvent>(viewBinding.root) {
    override fun applyData(data: WeeklySurveyEvent) {
        // The listener is replaced on every bind, so a recycled row reports the event it currently
        // shows rather than an earlier one.
        viewBinding.takeASurveyButton.setOnClickListener {
            clickListener.onActionButtonClick(data)
        }
        viewBinding.titleTextView.text = data.title
    }
}
