/*
 * Nullable mood value plus metadata, which overrides the RestrictableDataModel member; missing
 * keys decode as null.
 */
package ru.jaltatec.core.networking.markDetailsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class Mood(
    val value: String? = null,
    override val metadata: MetaData? = null
) : RestrictableDataModel, java.io.Serializable
