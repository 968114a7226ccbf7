/*
 * Serializable wrapper for an optional list of blocks, null when the field is omitted.
 */
package ru.jaltatec.core.networking.daybookScreen

import kotlinx.serialization.Serializable

@Serializable
data class DaybookAssistantWidget(
    val blocks: List<Block>? = null,
)
