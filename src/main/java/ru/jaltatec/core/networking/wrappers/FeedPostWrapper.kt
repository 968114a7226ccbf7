/*
 * Wraps a Post so it can appear as a FeedElement, serialized under the type tag "Post".
 */
package ru.jaltatec.core.networking.wrappers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.jaltatec.core.networking.feedScreen.FeedElement
import ru.jaltatec.core.networking.responses.Post

@Serializable
@SerialName("Post")
data class FeedPostWrapper(var content: Post) : FeedElement
