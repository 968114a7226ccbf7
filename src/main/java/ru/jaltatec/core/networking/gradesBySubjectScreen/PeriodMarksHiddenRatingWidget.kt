/*
 * Serializable period subject item holding an optional list of rating ranking places and the
 * metadata required by RestrictableDataModel; both fields default to null when they are absent.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class PeriodMarksHiddenRatingWidget(
    val rankingPlaces: List<PeriodMarksRatingRankingPlace>? = null,
    override val metadata: MetaData? = null,
) : PeriodSubjectItem, RestrictableDataModel
