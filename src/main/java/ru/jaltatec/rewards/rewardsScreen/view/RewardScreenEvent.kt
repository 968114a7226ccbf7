/*
 * A closed set of three singleton events, so a when over them can be exhaustive.
 */
package ru.jaltatec.rewards.rewardsScreen.view

sealed class RewardScreenEvent {
    data object PrepareToScreenshot : RewardScreenEvent()
    data object ScreenshotIsReady : RewardScreenEvent()
    data object ActionInvoked : RewardScreenEvent()
}
