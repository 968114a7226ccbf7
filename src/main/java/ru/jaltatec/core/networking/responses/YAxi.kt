/*
 * Holds an optional float value and mood string, both null by default.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Serializable

@Serializable
data class YAxi(
    var value: Float? = null,
    var mood: String? = null,
) : java.io.Serializable
