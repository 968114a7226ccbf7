package ru.jaltatec.high_five.sendHighFive.view

import ru.jaltatec.high_five.sendHighFive.presentation.HighFiveViewModel

/**
 * Wraps the view model's onNewEvent in a plain event callback lambda.
 */
private fun HighFiveViewModel.toEventHandler(): (HighFiveScreenEvent) -> Unit =
    { screenEvent -> onNewEvent(screenEvent) }
