/*
 * Response model holding one non-null Tumbler setting; it extends BaseResponse and is marked for
 * kotlinx serialization.
 */
package ru.jaltatec.core.networking.profileScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.models.Tumbler

@Serializable
data class PushSettingChangeResponse(
    val setting: Tumbler
) : BaseResponse()
