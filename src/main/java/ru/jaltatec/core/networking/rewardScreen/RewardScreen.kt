/*
 * Holds optional texts, an image URL and a reward type for a reward screen; a field missing when
 * decoded stays null.
 */
package ru.jaltatec.core.networking.rewardScreen

import kotlinx.serialization.Serializable

/**
 * Supports both kotlinx serialization and Java object serialization.
 */
@Serializable
data class RewardScreen(
    val title: String? = null,
    val description: String? = null,
    val comment: String? = null,
    val imageUrl: String? = null,
    val sharingText: String? = null,
    val rewardType: String? = null,
) : java.io.Serializable
