/*
 * Supplies a two-string callback that ignores both arguments and does nothing.
 */
package ru.jaltatec.periodresults.view

private object NoOpLogMetric : (String, String) -> Unit {
    override fun invoke(a: String, b: String) {

    }
}
