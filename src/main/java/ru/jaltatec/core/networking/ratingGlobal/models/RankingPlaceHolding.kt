/*
 * Serializable holder of an optional place level and duration, printed compactly.
 */
package ru.jaltatec.core.networking.ratingGlobal.models

import kotlinx.serialization.Serializable

@Serializable
data class RankingPlaceHolding(
    val level: Level? = null,
    val duration: Int? = null
) {
    enum class Level {
        Gold,
        Silver,
        Bronze
    }

    /**
     * Gold with 30 prints Gold(30); a null part prints as null.
     */
    override fun toString(): String {
        return "${level?.name}($duration)"
    }
}
