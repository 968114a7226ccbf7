/*
 * Holds optional range and elapsed text, serializable by kotlinx and Java.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable

@Serializable
data class TimeInfo(
    val range: String? = null,
    val elapsed: String? = null
) : java.io.Serializable
