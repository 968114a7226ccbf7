/*
 * Serializable rating place with an optional integer value and optional metadata, both null when
 * absent from the decoded data.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class PeriodMarksRatingPlace(
    val value: Int? = null,
    override val metadata: MetaData? = null,
) : RestrictableDataModel
