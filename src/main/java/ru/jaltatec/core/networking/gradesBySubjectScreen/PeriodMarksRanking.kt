/*
 * Serializable ranking with an optional integer place and the metadata it overrides from
 * RestrictableDataModel.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * Both fields default to null, so decoded input may leave out either key.
 */
@Serializable
data class PeriodMarksRanking(
    val place: Int? = null,
    override val metadata: MetaData? = null
) : RestrictableDataModel
