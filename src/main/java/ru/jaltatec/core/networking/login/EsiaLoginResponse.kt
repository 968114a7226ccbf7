/*
 * Models a login reply that kotlinx.serialization or Gson can parse, holding a nullable
 * authorization payload and a nullable status code and description.
 */
package ru.jaltatec.core.networking.login

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both annotations map the JSON key "authorization" to loginResponse, so either library fills it.
 */
@Serializable
data class EsiaLoginResponse(
    @SerialName("authorization") @SerializedName("authorization") val loginResponse: LoginResponse?,
    val status: Status?,
) {

    @Serializable
    data class Status(
        val code: String?,
        val description: String?,
    )
}
