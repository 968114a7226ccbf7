/*
 * Supplies a string callback that ignores its argument and does nothing.
 */
package ru.jaltatec.periodresults.view

private object NoOpStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {

    }
}
