/*
 * Serializable place value with optional metadata, which meets RestrictableDataModel by overriding
 * metadata; both fields default to null.
 */
package ru.jaltatec.core.networking.feedScreen.rating.events

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class FeedPlace(
    val value: Int? = null,
    override val metadata: MetaData? = null
) : RestrictableDataModel
