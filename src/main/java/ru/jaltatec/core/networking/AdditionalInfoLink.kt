/*
 * Holds one nullable link string, read and written through kotlinx.serialization's generated
 * serializer.
 */
package ru.jaltatec.core.networking

import kotlinx.serialization.Serializable

@Serializable
data class AdditionalInfoLink(val androidLink: String?)
