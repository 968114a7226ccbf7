/*
 * Serializable data model combining a trend, two rankings and a list of ranking places, plus
 * metadata that lets it act as restrictable data.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RatingTrend
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * Every property defaults to null, so a payload that omits any field still deserializes, with that
 * part left absent.
 */
@Serializable
data class PeriodMarksRatingWidget(
    val trend: RatingTrend? = null,
    val groupRanking: PeriodMarksRanking? = null,
    val parallelRanking: PeriodMarksRanking? = null,
    val rankingPlaces: List<PeriodMarksRatingRankingPlace>? = null,
    override val metadata: MetaData? = null
) : PeriodSubjectItem, RestrictableDataModel
