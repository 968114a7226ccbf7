/*
 * Data model pairing a topic title with its optional question list.
 */
package ru.jaltatec.app.core.networking.models

data class Topic(
    val title: String,
    val questions: List<Question>?
)
