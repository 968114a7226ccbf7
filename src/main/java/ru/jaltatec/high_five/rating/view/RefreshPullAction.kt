/*
 * When invoked, pushes the Refresh screen event through the supplied event callback.
 */
package ru.jaltatec.high_five.rating.view

private class RefreshPullAction(
    private val pushEvent: (HighFiveRatingScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        pushEvent(HighFiveRatingScreenEvent.Refresh)
    }
}
