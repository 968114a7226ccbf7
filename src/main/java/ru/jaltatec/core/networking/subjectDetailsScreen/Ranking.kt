/*
 * Optional ranking place with metadata, serializable by both kotlinx.serialization and
 * java.io.Serializable.
 */
package ru.jaltatec.core.networking.subjectDetailsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * Both fields default to null; metadata implements the RestrictableDataModel property.
 */
@Serializable
data class Ranking(
    val place: Int? = null,
    override val metadata: MetaData? = null
) : RestrictableDataModel, java.io.Serializable
