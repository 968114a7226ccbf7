/*
 * Serializable rank entry with a context person set outside the constructor.
 */
package ru.jaltatec.core.networking.ratingBySubjectScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.ContextPerson

/**
 * place and imageUrl have no defaults, so decoding requires both keys, though null values are
 * allowed.
 */
@Serializable
data class TopRankingPlace(
    val place: Int?,
    val imageUrl: String?,
    val isContextUser: Boolean = false
){
    var contextPerson: ContextPerson? = null
}
