/*
 * Serializable model pairing a list of TopRankingPlace entries with optional MetaData, which fills
 * the metadata property required by RestrictableDataModel.
 */
package ru.jaltatec.core.networking.ratingBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class TopRankingPlaces(
    val values: List<TopRankingPlace>,
    override val metadata: MetaData?
) : RestrictableDataModel
