/*
 * Serializable holder of a nullable title and a nullable RatingSubject list, neither given a
 * default value.
 */
package ru.jaltatec.core.networking.ratingCommonScreen.personal

import kotlinx.serialization.Serializable

@Serializable
data class RatingSubjectTop(
    val title: String?,
    val subjects: List<RatingSubject>?,
)
