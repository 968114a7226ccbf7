/*
 * Pairs an optional string value with optional metadata, serializable by both
 * kotlinx.serialization and Java serialization.
 */
package ru.jaltatec.core.networking.markDetailsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * Only value has a default, so constructor callers must always pass metadata, even as null.
 */
@Serializable
data class SubjectName(
    val value: String? = null,
    override val metadata: MetaData?,
) : RestrictableDataModel, java.io.Serializable
