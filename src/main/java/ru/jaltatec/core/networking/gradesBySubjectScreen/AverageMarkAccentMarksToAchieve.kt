/*
 * Serializable mark value with its count and mood, exposing metadata through
 * RestrictableDataModel.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * Each field defaults to null, so decoding accepts input that omits any.
 */
@Serializable
data class AverageMarkAccentMarksToAchieve(
    val value: Int? = null,
    val count: Int? = null,
    val mood: String? = null,
    override val metadata: MetaData? = null
): RestrictableDataModel
