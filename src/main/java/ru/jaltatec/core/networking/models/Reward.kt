/*
 * Serializable reward model whose three fields are all optional.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.rewardScreen.RewardScreen

/**
 * Null defaults let decoding succeed when any of these keys is absent.
 */
@Serializable
data class Reward(
    val imageUrl: String? = null,
    val description: String? = null,
    val rewardScreen: RewardScreen? = null,
)
