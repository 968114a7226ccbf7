/*
 * Serializable holder for nullable cancellation texts and a renewal flag, none with defaults.
 */
package ru.jaltatec.core.networking

import kotlinx.serialization.Serializable

@Serializable
data class AutoRenewCancel(
    val alreadyCancelText: String?,
    val text: String?,
    val textConfirmation: String?,
    val personRenewEnabled: Boolean?,
)
