/*
 * Binds a survey feed event by setting its title and sending survey-button clicks to the shared
 * listener as an action-button click.
 */
package ru.jaltatec.app.ui.main.sections.feed.periodResults.view

import ru.jaltatec.app.core.networking.periodResultsScreen.SurveyEvent
import ru.jaltatec.app.databinding.ItemPeriodResultSurveyBinding

class PeriodResultsSurveyEventHolder(
    val viewBinding: ItemPeriodResultSurveyBinding,
    val clickListener: PeriodResultItemHolder.ClickListener,
) : PeriodResultItemHolder<SurveyEvent>(viewBinding.root) {

    override fun applyData(data: SurveyEvent) {
        // The listener is replaced on every bind, so a recycled view reports the current event.
        viewBinding.takeASurveyButton.setOnClickListener {
            clickListener.onActionButtonClick(data)
        }
        viewBinding.titleTextView.text = data.title
    }

}
