/*
 * Events the view sends to start a capture or report the action handled.
 */
package ru.jaltatec.high_five.askHighFive.view

sealed interface AskHighFiveScreenEvent {
    data object PrepareToCapture : AskHighFiveScreenEvent
    data object ActionInvoked : AskHighFiveScreenEvent
}
