/*
 * Serializable model for a rating sheet: an optional group, ranking places and a criteria flag,
 * plus restriction metadata.
 */
package ru.jaltatec.core.networking.ratingGlobal

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace

/**
 * isCriteria defaults to false, not null; metadata has no default, so every constructor call must
 * pass it.
 */
@Serializable
data class RatingBottomSheet(
    val group: Group? = null,
    val rankingPlaces: List<RankingPlace>? = null,
    val isCriteria: Boolean? = false,
    override val metadata: MetaData?
) : RestrictableDataModel {

    /**
     * Implements java.io.Serializable as well as the kotlinx annotation, so it also supports Java
     * object serialization.
     */
    @Serializable
    data class Group(
        val name: String? = null,
        override val metadata: MetaData? = null
    ) : RestrictableDataModel, java.io.Serializable
}
