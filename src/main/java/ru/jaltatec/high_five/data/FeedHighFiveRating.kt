/*
 * Holds up to five optional, serializable rating states for a feed item and exposes whichever one
 * is set as a single widget.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable

@Serializable
data class FeedHighFiveRating(
    val highFiveState: HighFiveRatingState? = null,
    val highFiveReceivedState: HighFiveRatingReceivedState? = null,
    val highFiveNewReceivedState: HighFiveRatingNewReceivedState? = null,
    val highFiveTopState: HighFiveRatingTopState? = null,
    val highFiveRatingLeaderState: HighFiveRatingLeaderState? = null
) {


    /**
     * Returns the first non-null state in declaration order, so an earlier state wins when several
     * are set, and null when all five are absent.
     */
    val widget: HighFiveRatingWidget?
        get() = highFiveState ?: highFiveReceivedState ?: highFiveNewReceivedState ?: highFiveTopState ?: highFiveRatingLeaderState
}
