/*
 * Supplies a metric callback that ignores its String argument.
 */
package ru.jaltatec.high_five.sendHighFive.view

private fun toNoOpMetric(): (String) -> Unit = {}
