/*
 * Holds attachment file data; every field defaults to null, so absent JSON keys still decode.
 */
package ru.jaltatec.chat.data.responses

import kotlinx.serialization.Serializable

@Serializable
data class Attachment(
    val extension: String? = null,
    val fileId: String? = null,
    val fileLink: String? = null,
    val fileName: String? = null
) : java.io.Serializable
