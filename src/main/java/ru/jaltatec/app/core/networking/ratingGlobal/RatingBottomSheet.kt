/*
 * Kotlinx-serializable payload for a rating bottom sheet; every field has a default, so absent
 * JSON keys still decode.
 */
package ru.jaltatec.app.core.networking.ratingGlobal

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.core.networking.ratingGlobal.models.RankingPlace

/**
 * An absent isCriteria key decodes as false, while an explicit null stays null.
 */
@Serializable
data class RatingBottomSheet(
    val group: Group? = null,
    val rankingPlaces: List<RankingPlace>? = null,
    val isCriteria: Boolean? = false
) {
    /**
     * Group supplies its metadata to RestrictableDataModel and also implements Java serialization.
     */
    @Serializable
    data class Group(
        val name: String? = null,
        override val metadata: MetaData? = null
    ): RestrictableDataModel, java.io.Serializable
}
