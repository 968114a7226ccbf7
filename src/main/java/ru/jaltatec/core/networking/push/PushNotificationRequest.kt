/*
 * Serializable request carrying an optional push notification type and two ids, all defaulting to
 * null.
 */
package ru.jaltatec.core.networking.push

import kotlinx.serialization.Serializable

@Serializable
data class PushNotificationRequest(
    val pushNotificationType: String? = null,
    val pushNotificationId: Long? = null,
    val userPushNotificationId: Long? = null
)
