/*
 * Supplies the fixed metrics screen name GiveHighFiveSuccess to the analytics layer.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import ru.jaltatec.analytics.MetricsScreen

private class SuccessScreenMetric : MetricsScreen {
    override val name: String
        get() = "GiveHighFiveSuccess"
}
