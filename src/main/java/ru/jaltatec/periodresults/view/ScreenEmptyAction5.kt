/*
 * Accepts four Long values, discards all of them, and has no effect.
 */
package ru.jaltatec.periodresults.view

internal object ScreenEmptyAction5 : (Long, Long, Long, Long) -> Unit {

    override fun invoke(p1: Long, p2: Long, p3: Long, p4: Long) {}
}
