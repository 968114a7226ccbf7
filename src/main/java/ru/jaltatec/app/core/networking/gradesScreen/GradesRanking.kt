/*
 * Serializable holder for an optional place number with optional metadata.
 */
package ru.jaltatec.app.core.networking.gradesScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel

/**
 * Both fields default to null, so payloads that omit either key still decode.
 */
@Serializable
data class GradesRanking(
    val place: Int? = null,
    override val metadata: MetaData? = null
) : RestrictableDataModel
