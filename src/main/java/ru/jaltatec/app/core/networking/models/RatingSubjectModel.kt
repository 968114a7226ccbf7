/*
 * A rating subject's id and name, both of which fall back to null when absent from decoded data.
 */
package ru.jaltatec.app.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class RatingSubjectModel(var id: Long? = null, var name: String? = null)
