/*
 * Retry callback that sends a Refresh event through the given event sink.
 */
package ru.jaltatec.high_five.rating.view

internal class RefreshAction(private val pushEvent: (HighFiveRatingScreenEvent) -> Unit) : Function0<Unit> {
    override fun invoke() {
        pushEvent(HighFiveRatingScreenEvent.Refresh)
    }
}
