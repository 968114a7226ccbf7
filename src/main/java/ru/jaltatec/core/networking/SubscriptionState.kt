/*
 * Serializable subscription flags; each is nullable and defaults to null, so missing fields decode
 * as null.
 */
package ru.jaltatec.core.networking

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionState(
    var isBlocked: Boolean? = null,
    var isTrial: Boolean? = null,
    var isCancelled: Boolean? = null,
    var trialAlreadyUsed: Boolean? = null,
    var isProcessing: Boolean? = null
)
