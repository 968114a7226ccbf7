/*
 * Immutable data for the rewards screen: three required texts and three optional values.
 */
package ru.jaltatec.rewards.rewardsScreen.view

data class Content(
    val title: String,
    val sharingText: String,
    val comment: String,
    val description: String?,
    val rewardUrl: String?,
    val rewardType: String?
)
