/*
 * Two screen events that carry no data: preparing capture and an invoked action.
 */
package ru.jaltatec.high_five.shareRatingHighFive.view

sealed interface ShareHighFiveRatingScreenEvent {
    data object PrepareToCapture : ShareHighFiveRatingScreenEvent
    data object ActionInvoked : ShareHighFiveRatingScreenEvent
}
