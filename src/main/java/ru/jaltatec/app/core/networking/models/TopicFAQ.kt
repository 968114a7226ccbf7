/*
 * An FAQ topic title with its questions; the question list may be null.
 */
package ru.jaltatec.app.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class TopicFAQ(val title: String, val questions: List<Question>?) : java.io.Serializable
