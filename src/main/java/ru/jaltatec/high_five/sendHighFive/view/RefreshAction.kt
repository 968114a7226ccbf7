/*
 * Refresh callback that sends HighFiveScreenEvent.Refresh through the given pushEvent function.
 */
package ru.jaltatec.high_five.sendHighFive.view

private class RefreshAction(
    private val pushEvent: (HighFiveScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        pushEvent(HighFiveScreenEvent.Refresh)
    }
}
