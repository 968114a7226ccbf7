/*
 * Groups user, task, region and client values with the secret and scope into one
 * kotlinx-serializable record.
 */
package ru.jaltatec.esiaauthorizator.data

import kotlinx.serialization.Serializable

@Serializable
data class EsiaCredentials(
    val userId: Long,
    val taskId: String,
    val regionId: Int,
    val clientId: String,
    val clientSecret: String,
    val scope: String
)
