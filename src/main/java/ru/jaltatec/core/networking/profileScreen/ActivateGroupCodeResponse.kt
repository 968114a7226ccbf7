/*
 * Result of activating a group code: success flag, expiration time and error text, each nullable
 * so absent fields still decode.
 */
package ru.jaltatec.core.networking.profileScreen

import java.time.OffsetDateTime
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.customSerializers.OffsetDateTimeSerializer

/**
 * expirationDate names OffsetDateTimeSerializer because kotlinx.serialization has no built-in
 * OffsetDateTime support.
 */
@Serializable
data class ActivateGroupCodeResponse(
    val isSuccessfulActivation: Boolean?,
    @Serializable(with = OffsetDateTimeSerializer::class)
    val expirationDate: OffsetDateTime?,
    val errorMessage: String?
) : BaseResponse()
