/*
 * Supplies a callback for three Long values that ignores them all.
 */
package ru.jaltatec.periodresults.view

private object NoOpMarkDetails : (Long, Long, Long) -> Unit  {
    override fun invoke(p1: Long, p2: Long, p3: Long) {

    }
}
