/*
 * Serializable holder for optional share text, which is null when the field is absent.
 */
package ru.jaltatec.core.networking.subjectDetailsScreen

import kotlinx.serialization.Serializable

@Serializable
data class SubjectDetailsShareButton(
    val sharingText: String? = null
)
