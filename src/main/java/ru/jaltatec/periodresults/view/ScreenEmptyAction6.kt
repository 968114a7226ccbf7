/*
 * Takes a single Long, ignores it, and returns without doing anything.
 */
package ru.jaltatec.periodresults.view

internal object ScreenEmptyAction6 : (Long) -> Unit {

    override fun invoke(p1: Long) {}
}
