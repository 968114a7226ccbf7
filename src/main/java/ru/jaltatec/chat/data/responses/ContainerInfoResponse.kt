/*
 * Serializable response with a container id, attachments and a content image, each defaulting to
 * null when missing.
 */
package ru.jaltatec.chat.data.responses

import kotlinx.serialization.Serializable

@Serializable
class ContainerInfoResponse(
    val containerId: String? = null,
    val files: List<Attachment>? = null,
    val contentImage: ContentImage? = null
) : BaseResponse()
