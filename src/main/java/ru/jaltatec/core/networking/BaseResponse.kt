/*
 * Serializable response base whose fields all default to null, so missing JSON keys still decode;
 * hasError matches type exactly and case-sensitively, and isPaid reads the subscription status.
 */
package ru.jaltatec.core.networking

import kotlinx.serialization.Serializable

@Serializable
open class BaseResponse(
    val type: String? = null,
    val errorCode: String? = null,
    val description: String? = null,
    val mobileSubscriptionStatus: String? = null
) {
    fun hasError(): Boolean {
        val isTypeError = "Error" == type
        val isAuthorizationError = "authorizationFailed" == type

        return isTypeError || isAuthorizationError
    }

    fun isPaid(): Boolean {
        // Matching ignores case, so "active" also counts; a null status gives false.
        return "Active".equals(this.mobileSubscriptionStatus, ignoreCase = true)
    }

    enum class SubscriptionStatus {
        NotSet,
        NotActive,
        Active
    }
}
