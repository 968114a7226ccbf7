/*
 * Holds three nullable string lists, serializable through both kotlinx.serialization and Java's
 * java.io.Serializable.
 */
package ru.jaltatec.core.networking

import kotlinx.serialization.Serializable

@Serializable
data class AppMetrica(val screens: List<String>?, val controls: List<String>?, val events: List<String>?) : java.io.Serializable
