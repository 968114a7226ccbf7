/*
 * Serializable request body pairing a subscription id with a payment token.
 */
package ru.jaltatec.core.networking.requests

import kotlinx.serialization.Serializable

@Serializable
data class ValidatePaymentRequest(
    val subscriptionId: String,
    val token: String,
)
