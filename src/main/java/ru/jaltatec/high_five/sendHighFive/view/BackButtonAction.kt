/*
 * Back-button handler that first runs the navigation callback and then records the "BackButton"
 * metric.
 */
package ru.jaltatec.high_five.sendHighFive.view

private class BackButtonAction(
    private val onBackPressed: () -> Unit,
    private val logMetric: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackPressed()
        logMetric("BackButton")
    }
}
