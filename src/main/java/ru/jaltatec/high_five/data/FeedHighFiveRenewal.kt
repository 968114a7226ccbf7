/*
 * Serializable holder of five optional renewal states, resolved to a single widget.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable

@Serializable
data class FeedHighFiveRenewal(
    val giveState: HighFiveRenewalState? = null,
    val receivedState: HighFiveRenewalReceivedState? = null,
    val newReceivedState: HighFiveRenewalNewReceivedState? = null,
    val topState: HighFiveRenewalTopState? = null,
    val ratingLeaderState: HighFiveRenewalLeaderState? = null
) {
  /**
   * Checks the states in declaration order, so giveState outranks later ones; returns null only
   * when all five are null.
   */
  fun getWidget(): HighFiveRenewalWidget? =
      giveState ?: receivedState ?: newReceivedState ?: topState ?: ratingLeaderState
}
