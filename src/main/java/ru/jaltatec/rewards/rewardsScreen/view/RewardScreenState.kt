/*
 * Two screen states, each carrying a Content, so callers can read content without checking which
 * state they hold.
 */
package ru.jaltatec.rewards.rewardsScreen.view

sealed interface RewardScreenState {
    val content: Content

    data class Success(
        override val content: Content
    ) : RewardScreenState

    data class ReadyToCapture(
        override val content: Content
    ) : RewardScreenState
}
