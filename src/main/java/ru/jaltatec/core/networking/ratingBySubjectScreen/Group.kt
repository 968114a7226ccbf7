/*
 * Serializable model of one group in a by-subject rating; every field is nullable with a null
 * default, so keys missing from the input decode to null.
 */
package ru.jaltatec.core.networking.ratingBySubjectScreen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ratingGlobal.models.AverageMark
import ru.jaltatec.core.networking.ratingGlobal.models.Ranking
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlaceHolding

/**
 * Ranking, averageMark and rankingPlaceHolding reuse the global rating models, so changing those
 * changes how this type decodes.
 */
@Serializable
data class Group(
    val name: String? = null,
    val color: Color? = null,
    val ranking: Ranking? = null,
    val isContextUserGroup: Boolean? = null,
    val averageMark: AverageMark? = null,
    val rankingPlaceHolding: RankingPlaceHolding? = null
) {
    /**
     * SerialName pins the keys border, gradientStart and gradientEnd, so renaming these properties
     * leaves the serialized form unchanged.
     */
    @Serializable
    data class Color(
        @SerialName("border") val borderColor: String? = null,
        @SerialName("gradientStart") val gradientStartColor: String? = null,
        @SerialName("gradientEnd") val gradientEndColor: String? = null
    )
}
