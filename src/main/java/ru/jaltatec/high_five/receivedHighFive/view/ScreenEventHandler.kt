/*
 * Adapts the view model into an event callback: each screen event received is forwarded unchanged
 * to its onNewEvent.
 */
package ru.jaltatec.high_five.receivedHighFive.view

import ru.jaltatec.high_five.receivedHighFive.presentation.ReceivedHighFiveViewModel

private class ScreenEventHandler(private val viewModel: ReceivedHighFiveViewModel): (ReceivedHighFiveScreenEvent) -> Unit {
    override fun invoke(p1: ReceivedHighFiveScreenEvent) {
        viewModel.onNewEvent(p1)
    }
}
