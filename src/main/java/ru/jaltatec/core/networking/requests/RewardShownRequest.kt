/*
 * Body with a single reward id, encoded as {"rewardId": <id>}.
 */
package ru.jaltatec.core.networking.requests

import kotlinx.serialization.Serializable

@Serializable
data class RewardShownRequest(val rewardId: Long)
