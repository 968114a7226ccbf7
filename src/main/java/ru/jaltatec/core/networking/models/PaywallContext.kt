/*
 * Serializable paywall context; screenType and utmCompaign default to null when absent from
 * decoded input.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class PaywallContext(
    val screenType: String? = null,
    val utmCompaign: String? = null
)
