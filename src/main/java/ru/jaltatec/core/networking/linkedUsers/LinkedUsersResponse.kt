/*
 * Holds an optional user list and ticket; a null list or null isLinked flag counts as not linked.
 */
package ru.jaltatec.core.networking.linkedUsers

import kotlinx.serialization.Serializable

@Serializable
data class LinkedUsersResponse(
    val users: List<EsiaUser>? = null,
    val esiaTicket: String? = null
) : java.io.Serializable {
    fun hasLinkedUsers(): Boolean = users?.any {
        it.isLinked ?: false
    } ?: false
}
