/*
 * Wraps a nullable AskTeacher payload as one kind of FeedElement.
 */
package ru.jaltatec.app.core.networking.feedScreen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.models.AskTeacher

/**
 * This name serves as the type discriminator when the FeedElement subtype is decoded.
 */
@SerialName("AskTeacher")
@Serializable
data class FeedAskTeacher(val content: AskTeacher?) : FeedElement
