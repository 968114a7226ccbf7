/*
 * Serializable reward entry whose fields all default to null, so JSON missing any key still
 * decodes.
 */
package ru.jaltatec.core.networking.ratingBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.rewardScreen.RewardScreen

@Serializable
data class Reward(
    val imageUrl: String? = null,
    val description: String? = null,
    val contextPerson: ContextPerson? = null,
    val rewardScreen: RewardScreen? = null
)
