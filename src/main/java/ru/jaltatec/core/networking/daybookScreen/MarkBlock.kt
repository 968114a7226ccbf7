/*
 * Serializable model holding a nullable mood, value and metadata, implementing
 * RestrictableDataModel.
 */
package ru.jaltatec.core.networking.daybookScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * Only value has a default, so only it may be left out when decoding with default Json settings.
 */
@Serializable
data class MarkBlock(
    val mood: String?,
    val value: String? = null,
    override val metadata: MetaData?
) : RestrictableDataModel
