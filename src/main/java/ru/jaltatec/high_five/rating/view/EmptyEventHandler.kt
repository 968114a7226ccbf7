/*
 * Accepts any rating screen event and ignores it, returning nothing.
 */
package ru.jaltatec.high_five.rating.view

private object EmptyEventHandler : (HighFiveRatingScreenEvent) -> Unit {
    override fun invoke(p1: HighFiveRatingScreenEvent) {
        // empty
    }
}
