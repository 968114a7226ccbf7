/*
 * Serializable request body that pairs a push type string with its on/off flag.
 */
package ru.jaltatec.core.networking.requests

import kotlinx.serialization.Serializable

@Serializable
data class SetPushSettingRequest(
    val pushType: String,
    val isEnabled: Boolean,
)
