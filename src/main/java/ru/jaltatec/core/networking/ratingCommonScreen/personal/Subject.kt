/*
 * Serializable mutable subject record; keys missing from the input decode to the defaults, which
 * are id 0 and null for the other fields.
 */
package ru.jaltatec.core.networking.ratingCommonScreen.personal

import kotlinx.serialization.Serializable

@Serializable
data class Subject(
    var id: Long = 0,
    var name: String? = null,
    var knowledgeArea: String? = null,
    var subjectMood: String? = null,
)
