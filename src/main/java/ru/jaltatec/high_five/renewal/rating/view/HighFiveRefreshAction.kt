/*
 * Turns a refresh request into a Refresh screen event sent through the supplied push callback.
 */
package ru.jaltatec.high_five.renewal.rating.view

class HighFiveRefreshAction(
    private val pushEvent: (HighFiveRenewalRatingScreenEvent) -> Unit
) : () -> Unit {

    override fun invoke() {
        pushEvent(HighFiveRenewalRatingScreenEvent.Refresh)
    }
}
