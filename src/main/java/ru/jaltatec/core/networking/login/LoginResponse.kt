/*
 * Holds the login reply, readable by both Gson and kotlinx.serialization.
 */
package ru.jaltatec.core.networking.login

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both annotations read the JSON key "user" into userId; kotlinx needs accessToken and user
 * present, having no defaults.
 */
@Serializable
data class LoginResponse(
    val accessToken: String?,
    @SerializedName("user")
    @SerialName("user")
    val userId: Long?,
    val expiresIn: Long? = null,
    val refreshToken: String? = null,
    val scope: String? = null
)
