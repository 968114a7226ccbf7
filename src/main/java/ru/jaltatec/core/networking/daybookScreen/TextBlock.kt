/*
 * Serializable holder for one optional string value, which an empty object decodes to null.
 */
package ru.jaltatec.core.networking.daybookScreen

import kotlinx.serialization.Serializable

@Serializable
class TextBlock(
    val value: String? = null
)
