/*
 * A (String) -> Unit object that ignores its argument and returns immediately.
 */
package ru.jaltatec.periodresults.view

internal object ScreenEmptyAction4 : (String) -> Unit {

    override fun invoke(p1: String) {}
}
