/*
 * Back handler for the success screen that runs onBackPressed first and then reports a metric
 * through logSuccessScreenMetric.
 */
package ru.jaltatec.high_five.sendHighFive.view

private class SuccessScreenBackAction(
    private val onBackPressed: () -> Unit,
    private val logSuccessScreenMetric: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackPressed()
        logSuccessScreenMetric("HighFive\u0421rossSuccess")
    }
}
