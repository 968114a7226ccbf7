/*
 * Lists subscription states that serialize by constant name, so incoming text must match a
 * constant exactly, casing included.
 */
package ru.jaltatec.core.networking

import kotlinx.serialization.Serializable

@Serializable
enum class GoogleSubscriptionState {
    NotSet,
    SUBSCRIPTION_RECOVERED,
    SUBSCRIPTION_RENEWED,
    SUBSCRIPTION_CANCELED,
    SUBSCRIPTION_PURCHASED,
    SUBSCRIPTION_ON_HOLD,
    SUBSCRIPTION_IN_GRACE_PERIOD,
    SUBSCRIPTION_RESTARTED
}
