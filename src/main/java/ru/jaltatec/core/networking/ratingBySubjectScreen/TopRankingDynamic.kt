/*
 * Serializable result holding optional average-mark changes and metadata, plus a context person
 * that can be set later.
 */
package ru.jaltatec.core.networking.ratingBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class TopRankingDynamic(
    val values: List<TopAverageMarkChange>? = null,
    override val metadata: MetaData? = null
): RestrictableDataModel{
    /**
     * Declared outside the constructor, so the data-class equals, copy and toString ignore it; it
     * starts as null.
     */
    var contextPerson: ContextPerson? = null
}
