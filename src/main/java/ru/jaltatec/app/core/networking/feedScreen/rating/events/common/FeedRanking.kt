/*
 * Serializable model holding an optional ranking place and metadata; both default to null, so
 * either may be missing from decoded input.
 */
package ru.jaltatec.app.core.networking.feedScreen.rating.events.common

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel

@Serializable
data class FeedRanking(
    val place: Int? = null,
    override val metadata: MetaData? = null
) : RestrictableDataModel
