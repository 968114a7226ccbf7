/*
 * Serializable model that pairs a list of FeedTopRankingPlace entries with optional metadata,
 * exposed through the RestrictableDataModel interface.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events.topRatingEvent

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class FeedTopRankingPlaces(
    val values: List<FeedTopRankingPlace>,
    override val metadata: MetaData?
) : RestrictableDataModel
