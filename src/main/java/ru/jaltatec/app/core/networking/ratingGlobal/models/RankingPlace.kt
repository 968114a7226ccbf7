/*
 * Holds one rating entry (rank, group rank, average mark and change, rating line), serializable
 * both by kotlinx and by Java.
 */
package ru.jaltatec.app.core.networking.ratingGlobal.models

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.responses.ContextPerson

@Serializable
data class RankingPlace(
    val isContextUser: Boolean? = false,
    val ranking: Ranking? = null,
    val contextGroupRanking: Ranking? = null,
    val averageMark: AverageMark? = null,
    val averageMarkChange: AverageMarkChange? = null,
    val ratingLine: RatingLine? = null
) :java.io.Serializable {

    // Serialized, but left out of equals, hashCode, toString and copy
    var contextPerson: ContextPerson? = null

    /**
     * Built from the data-class hashCode, so equal places share an id and contextPerson never
     * changes it.
     */
    val itemId get() = hashCode().toLong()
}
