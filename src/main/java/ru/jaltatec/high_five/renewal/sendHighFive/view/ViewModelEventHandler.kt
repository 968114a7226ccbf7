/*
 * Adapts the view model into an event sink. Every screen event passed to invoke goes straight to
 * onNewEvent, unchanged and in call order.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import ru.jaltatec.high_five.renewal.sendHighFive.presentation.HighFiveRenewalViewModel

private class ViewModelEventHandler(viewModel: HighFiveRenewalViewModel) : (HighFiveRenewalScreenEvent) -> Unit {
    private val viewModel = viewModel

    override fun invoke(screenEvent: HighFiveRenewalScreenEvent) {
        viewModel.onNewEvent(screenEvent)
    }
}
