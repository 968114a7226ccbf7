/*
 * No-argument callback that sends the Refresh event to the screen through pushEvent.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

internal class PushRefreshEvent(
    private val pushEvent: (HighFiveRenewalScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        pushEvent(HighFiveRenewalScreenEvent.Refresh)
    }
}
