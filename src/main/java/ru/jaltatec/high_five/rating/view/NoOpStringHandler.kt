/*
 * Accepts a String argument and ignores it, doing no work.
 */
package ru.jaltatec.high_five.rating.view

private object NoOpStringHandler : (String) -> Unit {
    override fun invoke(p1: String) {
        // empty
    }
}
