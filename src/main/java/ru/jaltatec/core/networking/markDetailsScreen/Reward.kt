/*
 * Describes a reward with an optional image URL, description and nested reward screen; every field
 * defaults to null.
 */
package ru.jaltatec.core.networking.markDetailsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.rewardScreen.RewardScreen

@Serializable
data class Reward(
    val imageUrl: String? = null,
    val description: String? = null,
    val rewardScreen: RewardScreen? = null
) : java.io.Serializable
