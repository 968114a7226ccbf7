/*
 * Serializable group of optional mark, count and text parts, each defaulting to null when omitted.
 */
package ru.jaltatec.core.networking.daybookScreen

import kotlinx.serialization.Serializable

@Serializable
data class Block(
    val mark: MarkBlock? = null,
    val count: RestrictedTextBlock? = null,
    val text: TextBlock? = null,
)
