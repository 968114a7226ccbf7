package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable

/**
 * When several states are set, highFiveState wins over received, which wins over given.
 */
@Serializable
data class FeedHighFive (
    val highFiveState: HighFiveState? = null,
    val highFiveReceivedState: HighFiveReceivedState? = null,
    val highFiveGivenState: HighFiveGivenState? = null

    ) {

     // First non-null state, or null when none is set
     val widget: HighFiveWidget?
         get() = highFiveState ?: highFiveReceivedState ?: highFiveGivenState
}
