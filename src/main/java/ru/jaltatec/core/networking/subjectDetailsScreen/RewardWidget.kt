/*
 * Serializable data for a titled list of Reward items.
 */
package ru.jaltatec.core.networking.subjectDetailsScreen

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either may be absent when decoding.
 */
@Serializable
data class RewardWidget(

    /**
     * заголовок
     */
    val title: String? = null,

    /**
     * список наград
     */
    val rewards: List<Reward>? = null
)
