package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse

/**
 * Decodes an object whose "post" key holds a single Post.
 */
@Serializable
data class PostResponse(val post: Post) : BaseResponse()
