/*
 * Wraps the fragment's openRating as a function value, forwarding both arguments unchanged.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

private class RatingCallback(private val receiver: HighFiveRenewalFragment) : (Long, Long) -> Unit {
    override fun invoke(p1: Long, p2: Long) {
        receiver.openRating(p1, p2)
    }
}
