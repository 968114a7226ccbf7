/*
 * Wraps a single code string for encoding and decoding with kotlinx.serialization.
 */
package ru.jaltatec.core.networking.requests

import kotlinx.serialization.Serializable

@Serializable
data class GroupCodeRequest(val code: String)
