/*
 * Models one entry of a global rating that can be built from partial data, since every field has a
 * default, and derives an id and a context-user flag from its contents.
 */
package ru.jaltatec.core.networking.ratingGlobal.models

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ContextPerson

@Serializable
data class RankingPlace(
    val ranking: Ranking? = null,
    val contextGroupRanking: Ranking? = null,
    val averageMark: AverageMark? = null,
    val averageMarkChange: AverageMarkChange? = null,
    val ratingLine: RatingLine? = null,
    val rewards: Rewards? = null,
    val contextPerson: ContextPerson? = null,
    val hideAllMarks: Boolean = false,
    val hideAllRatings: Boolean = false
) : java.io.Serializable {

    /**
     * A data class's hashCode covers every constructor field, so equal places share this id and
     * any changed field yields a new one; two different places can also get the same id.
     */
    val itemId: Long
        get() = this.hashCode().toLong()

    /**
     * True whenever a contextPerson is present, whatever it holds.
     */
    val isContextUser: Boolean
        get() = this.contextPerson != null

    @Serializable
    data class Rewards(
        val label: String? = null,
        val imageUrls: List<String>? = null
    ) : java.io.Serializable
}
