/*
 * Holds an optional y-axis list, decodable by kotlinx.serialization and also Java-Serializable.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Serializable

@Serializable
data class PlotOptions(
    var yAxis: List<YAxi>? = null
) : java.io.Serializable
