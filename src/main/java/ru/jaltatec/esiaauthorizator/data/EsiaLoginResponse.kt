/*
 * Models a serialized login reply, pairing a LoginResponse read from the JSON key "authorization"
 * with an optional status.
 */
package ru.jaltatec.esiaauthorizator.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.esiaauthorizator.LoginResponse

@Serializable
internal data class EsiaLoginResponse(
    @SerialName("authorization")
    val loginResponse: LoginResponse?,
    val status: Status?,
) {
    /**
     * Carries the reply's status code and description as plain strings, either of which may be
     * null.
     */
    @Serializable
    data class Status(
        val code : String?,
        val description : String?
    )
}
