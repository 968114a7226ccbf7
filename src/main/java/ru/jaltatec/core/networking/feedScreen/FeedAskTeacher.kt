/*
 * Wraps an optional AskTeacher model as a feed element, serialized under the name "AskTeacher".
 */
package ru.jaltatec.core.networking.feedScreen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.models.AskTeacher

@SerialName("AskTeacher")
@Serializable
data class FeedAskTeacher(
    val content: AskTeacher?
) : FeedElement
