/*
 * Sends a Refresh event to the supplied event handler each time it is invoked.
 */
package ru.jaltatec.high_five.renewal.rating.view

private class PullRefreshAction(
    private val pushEvent: (HighFiveRenewalRatingScreenEvent) -> Unit,
) : () -> Unit {

    override fun invoke() {
        pushEvent(HighFiveRenewalRatingScreenEvent.Refresh)
    }
}
