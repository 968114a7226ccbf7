/*
 * Callback object that accepts a Rating and does nothing with it.
 */
package ru.jaltatec.high_five.renewal.rating.view

import ru.jaltatec.high_five.renewal.rating.repository.data.Rating

private data object HighFiveRenewalRatingFragmentScreen1_8 : (Rating) -> Unit {
    override fun invoke(rating: Rating) {
        // no op
    }
}
