/*
 * Closed set of rating screen events: a plain refresh, or a prompt carrying its text.
 */
package ru.jaltatec.high_five.renewal.rating.view

sealed interface HighFiveRenewalRatingScreenEvent {

    data object Refresh : HighFiveRenewalRatingScreenEvent

    data class ShowPrompt(
        val prompt: String,
    ) : HighFiveRenewalRatingScreenEvent
}
