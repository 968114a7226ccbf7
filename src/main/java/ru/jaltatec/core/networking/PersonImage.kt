/*
 * Holds an optional image URL, stub and background colour, serializable through both kotlinx and
 * Java.
 */
package ru.jaltatec.core.networking

import kotlinx.serialization.Serializable

@Serializable
data class PersonImage(
    val url: String? = null,
    val stub: String? = null,
    val backgroundColor: String? = null,
) : java.io.Serializable
