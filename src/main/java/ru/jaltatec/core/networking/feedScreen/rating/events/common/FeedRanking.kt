/*
 * Serializable ranking entry with restrictable metadata; both fields default to null, so either
 * may be missing from the input.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events.common

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class FeedRanking(
    val place: Int? = null,
    override val metadata: MetaData? = null
) : RestrictableDataModel
