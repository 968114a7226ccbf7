/*
 * Serializable grades ranking entry holding an optional place number and metadata, exposed through
 * the RestrictableDataModel contract.
 */
package ru.jaltatec.app.core.networking.gradesScreen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel

/**
 * Fixes the serial name regardless of the Kotlin package.
 */
@SerialName("GradesRankingPlace")
@Serializable
data class GradesRankingPlace(
    val place: Int? = null,
    override val metadata: MetaData?,
) : RestrictableDataModel
