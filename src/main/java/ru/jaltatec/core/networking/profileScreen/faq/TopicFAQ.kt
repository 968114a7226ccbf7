/*
 * Groups questions under a titled topic; the question list may be null, not only empty.
 */
package ru.jaltatec.core.networking.profileScreen.faq

import kotlinx.serialization.Serializable

@Serializable
data class TopicFAQ(
    val title: String,
    val questions: List<Question>?
) : java.io.Serializable
