/*
 * Serializable holder for an optional title that defaults to null.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.Serializable

@Serializable
data class UpdatingStatus(
    val title: String? = null
) : java.io.Serializable
