/*
 * Serializable request body with one completed flag, which is serialized under the property name
 * `completed`.
 */
package ru.jaltatec.core.networking.requests

import kotlinx.serialization.Serializable

@Serializable
data class SetScheduleCompleteRequest(
    val completed: Boolean,
)
