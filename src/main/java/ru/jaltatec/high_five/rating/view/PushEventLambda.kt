/*
 * Adapter exposing the view model's event handler as a plain function, so components push events
 * without holding the view model.
 */
package ru.jaltatec.high_five.rating.view

import ru.jaltatec.high_five.rating.presentation.HighFiveRatingViewModel

internal class PushEventLambda(private val viewModel: HighFiveRatingViewModel) :
    Function1<HighFiveRatingScreenEvent, Unit> {
    override fun invoke(screenEvent: HighFiveRatingScreenEvent) {
        viewModel.onNewEvent(screenEvent)
    }
}
