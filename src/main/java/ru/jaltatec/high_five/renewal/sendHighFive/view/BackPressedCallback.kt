/*
 * Wraps the fragment's onBackPressed as a function value, passing both Long arguments through
 * unchanged.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

private class BackPressedCallback(private val receiver: HighFiveRenewalFragment) : (Long, Long) -> Unit {
    override fun invoke(p1: Long, p2: Long) {
        receiver.onBackPressed(p1, p2)
    }
}
