/*
 * Callback object taking two Long values that ignores both and does nothing.
 */
package ru.jaltatec.high_five.renewal.rating.view

private data object HighFiveRenewalRatingFragmentScreen1_7 : (Long, Long) -> Unit {
    override fun invoke(first: Long, second: Long) {
        // no op
    }
}
