/*
 * Serializable model pairing an optional integer value with the metadata that
 * RestrictableDataModel requires.
 */
package ru.jaltatec.core.networking.daybookScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * Plain class rather than data class, so equality compares references, not fields.
 */
@Serializable
class RestrictedTextBlock(
    val value: Int? = null,
    override val metadata: MetaData?
): RestrictableDataModel
