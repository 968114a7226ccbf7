/*
 * Holds an optional link, icon URL and text, each null when absent.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class TrackerProblem (
    val link: String? = null,

    val iconUrl: String? = null,

    val text: String? = null,
) : java.io.Serializable
