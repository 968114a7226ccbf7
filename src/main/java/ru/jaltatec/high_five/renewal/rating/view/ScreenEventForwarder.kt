/*
 * Lets UI code push screen events as a plain function value without holding the view model itself.
 */
package ru.jaltatec.high_five.renewal.rating.view

import ru.jaltatec.high_five.renewal.rating.presentation.HighFiveRenewalRatingViewModel

internal class ScreenEventForwarder(
    private val viewModel: HighFiveRenewalRatingViewModel
) : (HighFiveRenewalRatingScreenEvent) -> Unit {

    override fun invoke(screenEvent: HighFiveRenewalRatingScreenEvent) {
        // Each event is passed through unchanged and unfiltered, in the order it arrives.
        viewModel.onNewEvent(screenEvent)
    }
}
