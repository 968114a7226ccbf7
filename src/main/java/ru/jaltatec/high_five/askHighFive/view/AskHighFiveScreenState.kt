/*
 * States of the ask-high-five screen; the view model sets ReadyToCapture just before requesting a
 * screenshot.
 */
package ru.jaltatec.high_five.askHighFive.view

import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

sealed interface AskHighFiveScreenState {
    val screen: Screen

    data class Success(override val screen: Screen) : AskHighFiveScreenState

    data class ReadyToCapture(override val screen: Screen) : AskHighFiveScreenState
}
