/*
 * Serializable request body reporting the user's push notification permission status.
 */
package ru.jaltatec.core.networking.requests

import kotlinx.serialization.Serializable

@Serializable
data class UserAppStateRequest(
    val pushSettingsStatus: PushSettingsStatus,
) {
    /**
     * Values are serialized by constant name, so renaming a constant changes what is sent.
     */
    enum class PushSettingsStatus {
        Authorized,
        Denied,
    }
}
