/*
 * Turns a pull-to-refresh gesture into a Refresh event pushed to the sink.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

internal class PullRefreshRequest(private val pushEvent: (HighFiveRenewalScreenEvent) -> Unit) : () -> Unit {
    override fun invoke() = 
        pushEvent(HighFiveRenewalScreenEvent.Refresh)
}
