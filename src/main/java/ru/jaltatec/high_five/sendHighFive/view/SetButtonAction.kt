/*
 * Button handler that pushes the Set event, then logs the "HighFive" metric.
 */
package ru.jaltatec.high_five.sendHighFive.view

private class SetButtonAction(
    private val pushEvent: (HighFiveScreenEvent) -> Unit,
    private val logMetric: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        pushEvent(HighFiveScreenEvent.Set)
        logMetric("HighFive")
    }
}
