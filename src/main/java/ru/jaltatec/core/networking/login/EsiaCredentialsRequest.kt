/*
 * Carries six request values in an immutable data class that kotlinx.serialization can encode and
 * decode by property name.
 */
package ru.jaltatec.core.networking.login

import kotlinx.serialization.Serializable

@Serializable
data class EsiaCredentialsRequest(
    val userId: Long,
    val taskId: String,
    val regionId: Int,
    val clientId: String,
    val clientSecret: String,
    val scope: String,
)
