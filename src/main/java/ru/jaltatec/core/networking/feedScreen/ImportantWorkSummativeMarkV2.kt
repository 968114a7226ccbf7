/*
 * Nullable mark values that can be serialized both with kotlinx and with Java, plus optional
 * restriction metadata and two display helpers.
 */
package ru.jaltatec.core.networking.feedScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class ImportantWorkSummativeMarkV2(
    val score: Float?, // количество баллов у обучающегося
    val recommendedMark: Float?, // рекомендованная оценка
    val ratingRecommendedMarks: Float?, // рейтинговая оценка
    override val metadata: MetaData? = null
) : java.io.Serializable, RestrictableDataModel {

    fun getScoreString(): String {

        // toInt truncates toward zero, so a score of 7.9 shows as "7", and a null score shows as
        // "-".
        return this.score?.toInt()?.toString() ?: "-"
    }
    fun isNotEmpty(): Boolean{
        // Score is not checked here, so the result is true only when both mark fields are
        // non-null.
        return recommendedMark != null && ratingRecommendedMarks != null
    }
}
