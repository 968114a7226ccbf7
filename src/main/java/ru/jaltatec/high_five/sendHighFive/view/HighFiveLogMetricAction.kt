/*
 * Exposes the fragment's logMetric as a callback taking one String.
 */
package ru.jaltatec.high_five.sendHighFive.view

private fun HighFiveFragment.toLogMetricAction(): (String) -> Unit =
    this::logMetric
