/*
 * Holds an optional text and a nested mark; every property defaults to null, so
 * kotlinx.serialization can decode payloads that lack any of these keys.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

@Serializable
data class MarksToAchieveForWeightedAverageMark(
    val text: String? = null,
    val mark: Mark? = null,
) {
    /**
     * Meets RestrictableDataModel through its overridden metadata property.
     */
    @Serializable
    data class Mark(
        val value: Int? = null,
        val mood: String? = null,
        override val metadata: MetaData? = null,
    ) : RestrictableDataModel
}
