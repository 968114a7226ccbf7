/*
 * Adapts the view model to the event-callback type, forwarding every screen event to its
 * onNewEvent unchanged.
 */
package ru.jaltatec.periodresults.view

import ru.jaltatec.periodresults.presentation.PeriodResultsViewModel

private class PushEventLambda(private val viewModel: PeriodResultsViewModel) : (PeriodResultsScreenEvent) -> Unit {
    override fun invoke(p1: PeriodResultsScreenEvent) {
        viewModel.onNewEvent(p1)
    }
}
