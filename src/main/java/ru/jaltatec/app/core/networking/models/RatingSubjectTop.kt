/*
 * Wraps a nullable list of per-subject rating items.
 */
package ru.jaltatec.app.core.networking.models

data class RatingSubjectTop (
    val subjects: List<RatingSubjectItem>?
)
