/*
 * Describes a file attachment, serializable with both kotlinx.serialization and Java
 * serialization.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class Attachment(
    val extension: String? = null,
    val fileId: String? = null,
    val fileLink: String? = null,
    val fileName: String? = null,
): java.io.Serializable {
    /**
     * Null parts are dropped: fileName "a" with a null extension gives "a".
     */
    fun getFullName() = listOf(fileName, extension).filterNotNull().joinToString(".")
}
