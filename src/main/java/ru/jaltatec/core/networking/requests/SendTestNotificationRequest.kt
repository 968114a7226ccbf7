/*
 * Holds one device token in a request body that kotlinx.serialization can serialize, for a test
 * notification.
 */
package ru.jaltatec.core.networking.requests

import kotlinx.serialization.Serializable

@Serializable
data class SendTestNotificationRequest(
    val deviceToken: String,
)
