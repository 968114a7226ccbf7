/*
 * Click callback that runs the supplied show-all-senders action, then logs a fixed metric name.
 */
package ru.jaltatec.high_five.receivedHighFive.view

internal class ShowAllSendersAction(
    private val showAllSendersAction: () -> Unit,
    private val logMetric: (String) -> Unit,
): () -> Unit {

    companion object {
        private const val METRICS_SHOW_CLICK_ACTION = "AvatarsHighFive"
    }

    override fun invoke() {
        // The action runs before logging, so if it throws, the metric is not logged.
        showAllSendersAction()
        logMetric(METRICS_SHOW_CLICK_ACTION)
    }
}
