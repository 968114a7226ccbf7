/*
 * Serializable pair of nullable text value and nullable Trend; either may be absent.
 */
package ru.jaltatec.core.networking.ratingCommonScreen.group

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.Trend

@Serializable
data class RankingPlaceChange(
    val value: String?,
    val trend: Trend?
)
