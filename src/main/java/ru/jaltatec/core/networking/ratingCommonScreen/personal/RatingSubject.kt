/*
 * Serializable rating entry for one subject; every field has a default, so missing keys decode as
 * null or false.
 */
package ru.jaltatec.core.networking.ratingCommonScreen.personal

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ratingGlobal.models.AverageMark
import ru.jaltatec.core.networking.ratingGlobal.models.AverageMarkChange
import ru.jaltatec.core.networking.ratingGlobal.models.Ranking

@Serializable
data class RatingSubject(
    val ranking: Ranking? = null,
    var subject: Subject? = null,
    val averageMark: AverageMark? = null,
    val averageMarkChange: AverageMarkChange? = null,
    val hideAllMarks: Boolean = false
) {
    /**
     * Computed from the data class hashCode over all five constructor properties, so equal entries
     * share an id and reassigning subject changes it; it has no backing field and is not
     * serialized.
     */
    val itemId
        get() = hashCode().toLong()
}
