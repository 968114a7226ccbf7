/*
 * Holds one experiment id string in a class that kotlinx.serialization can encode and decode.
 */
package ru.jaltatec.core.networking.requests

import kotlinx.serialization.Serializable

@Serializable
data class FullScreenBannerShownRequest(val experimentId: String)
