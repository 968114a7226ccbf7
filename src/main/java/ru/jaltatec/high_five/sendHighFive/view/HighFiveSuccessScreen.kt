/*
 * Identifies the success screen to analytics under a fixed metrics name.
 */
package ru.jaltatec.high_five.sendHighFive.view

import ru.jaltatec.analytics.MetricsScreen

class HighFiveSuccessScreen : MetricsScreen {
    override val name: String = "GiveHighFiveSuccess"
}
