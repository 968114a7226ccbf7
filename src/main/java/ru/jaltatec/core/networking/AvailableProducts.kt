/*
 * Serializable, mutable monthly and yearly strings; both default to null when absent.
 */
package ru.jaltatec.core.networking

import kotlinx.serialization.Serializable

@Serializable
data class AvailableProducts(
    var monthly: String? = null,
    var yearly: String? = null
)
