/*
 * Serializable enum of three subscription states, encoded by constant name.
 */
package ru.jaltatec.core.networking

import kotlinx.serialization.Serializable

@Serializable
enum class SubscriptionStateList {
    NotSet, Active, NotActive
}
