/*
 * Holds a login reply decoded with kotlinx.serialization, where the JSON key user fills userId.
 */
package ru.jaltatec.esiaauthorizator

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginResponse(val accessToken: String?, @SerialName("user") val userId:Long?, val expiresIn:Long? = null, val refreshToken:String? = null, val scope:String? = null)
