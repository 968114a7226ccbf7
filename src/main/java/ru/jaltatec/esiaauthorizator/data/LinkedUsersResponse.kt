/*
 * Holds a possibly null list of users that kotlinx.serialization can encode and Java serialization
 * can store.
 */
package ru.jaltatec.esiaauthorizator.data

import kotlinx.serialization.Serializable

@Serializable
data class LinkedUsersResponse(
    val users: List<User>?
) : java.io.Serializable
