/*
 * Pairs a textual change in an average mark with its Trend; both are nullable.
 */
package ru.jaltatec.core.networking.ratingGlobal.models

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.globalModels.Trend

@Serializable
data class AverageMarkChange(val value: String?, val trend: Trend?) : java.io.Serializable
