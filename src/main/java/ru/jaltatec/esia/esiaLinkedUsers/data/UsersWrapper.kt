/*
 * Holds the optional linked-user list as one Serializable saved-state value.
 */
package ru.jaltatec.esia.esiaLinkedUsers.data

import ru.jaltatec.core.networking.linkedUsers.EsiaUser
import java.io.Serializable

internal class UsersWrapper(
    val users: List<EsiaUser>?,
) : Serializable
