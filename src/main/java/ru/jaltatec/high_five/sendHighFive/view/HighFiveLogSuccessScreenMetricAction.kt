/*
 * Exposes the fragment's logSuccessScreenMetric as a callback taking one String.
 */
package ru.jaltatec.high_five.sendHighFive.view

private fun HighFiveFragment.toLogSuccessScreenMetricAction(): (String) -> Unit =
    this::logSuccessScreenMetric
