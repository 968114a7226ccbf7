/*
 * Describes one ranking entry read with kotlinx.serialization, and every property is nullable with
 * a default, so absent keys still decode. The data-class hashCode, and hence itemId, depends only
 * on constructor properties, so two entries with identical content get the same id.
 */
package ru.jaltatec.core.networking.subjectDetailsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class RankingPlace(
    val isContextUser: Boolean? = false,
    val ranking: Ranking? = null,
    val contextGroupRanking: Ranking? = null,
    val averageMark: AverageMark? = null,
    val averageMarkChange: AverageMarkChange? = null,
    val ratingLine: RatingLine ?=null,
    val rewards: List<String>? = null,
    val contextPerson: ContextPerson? = null
): java.io.Serializable {
    /**
     * Both value and trend stay raw strings, with no parsing or checking here.
     */
    @Serializable
    data class AverageMarkChange(
        val value: String? = null,
        val trend: String? = null
    ): java.io.Serializable

    /**
     * metadata overrides the RestrictableDataModel member, so the mark satisfies that interface
     * beside its string value.
     */
    @Serializable
    data class AverageMark(
        val mark: String? = null,
        override val metadata: MetaData? = null
    ): RestrictableDataModel, java.io.Serializable

    // List item id derived from the content hash
    val itemId
        get() = this.hashCode().toLong()
}
