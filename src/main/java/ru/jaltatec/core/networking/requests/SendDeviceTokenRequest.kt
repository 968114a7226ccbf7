package ru.jaltatec.core.networking.requests

import kotlinx.serialization.Serializable

/**
 * The Firebase messaging token of this device.
 */
@Serializable
data class SendDeviceTokenRequest(val deviceToken: String)
