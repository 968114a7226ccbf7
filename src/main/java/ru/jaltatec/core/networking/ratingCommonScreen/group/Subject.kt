/*
 * Serializable subject record; each field defaults to null if its key is absent.
 */
package ru.jaltatec.core.networking.ratingCommonScreen.group

import kotlinx.serialization.Serializable

@Serializable
data class Subject(
    val id: Long? = null,
    var name: String? = null,
    var knowledgeArea: String? = null
)
