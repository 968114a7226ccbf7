/*
 * Open base class for decoded responses; its type string decides whether an error is reported.
 */
package ru.jaltatec.chat.data.responses

import kotlinx.serialization.Serializable

@Serializable
open class BaseResponse(
    val type: String? = null,
    val description: String? = null,
    val mobileSubscriptionStatus: String? = null
) {
    /**
     * Case-sensitive match on exactly two values; a null or any other type means no error.
     */
    fun hasError() : Boolean {
        return type == "Error" || type == "authorizationFailed"
    }
}
