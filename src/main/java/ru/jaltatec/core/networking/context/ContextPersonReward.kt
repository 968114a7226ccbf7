package ru.jaltatec.core.networking.context

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.rewardScreen.RewardScreen

/**
 * A reward the user context carries for one context person: shown once as a reward screen, then
 * reported by its rewardId (rewards/track-view).
 */
@Serializable
data class ContextPersonReward(
    val rewardId: Long? = null,
    val personId: Long? = null,
    val rewardScreen: RewardScreen? = null,
) : java.io.Serializable
