/*
 * Wraps a nullable list of community type strings, serializable through both kotlinx.serialization
 * and Java serialization.
 */
package ru.jaltatec.core.networking.requests

import kotlinx.serialization.Serializable

@Serializable
data class CommunityTypesRequest(
    val communityTypes: List<String>?
): java.io.Serializable
