/*
 * Serializable holder of a nullable list of top average-mark changes plus nullable metadata, whose
 * override fulfils RestrictableDataModel's metadata property.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events.topRatingEvent

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class FeedTopRankingDynamic(
    val values: List<FeedTopAverageMarkChange>?,
    override val metadata: MetaData?
) : RestrictableDataModel
