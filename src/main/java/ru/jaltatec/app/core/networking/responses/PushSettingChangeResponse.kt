/*
 * Wraps one non-null Tumbler setting in a BaseResponse.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.Tumbler

data class PushSettingChangeResponse(
    val setting: Tumbler
): BaseResponse()
