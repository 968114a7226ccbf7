/*
 * Serializable list of TopAverageMarkChange entries whose metadata property satisfies the
 * RestrictableDataModel contract.
 */
package ru.jaltatec.app.core.networking.ratingBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.core.networking.responses.ContextPerson

@Serializable
data class TopRankingDynamic(
    val values: List<TopAverageMarkChange>? = null,
    override val metadata: MetaData? = null
): RestrictableDataModel {
    /**
     * Kept out of the constructor, so data-class equality, hashCode and copy() disregard it.
     */
    var contextPerson: ContextPerson? = null
}
