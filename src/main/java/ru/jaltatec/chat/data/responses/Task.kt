/*
 * Holds a serializable task record whose fields all default to null, so absent JSON keys still
 * decode.
 */
package ru.jaltatec.chat.data.responses

import kotlinx.serialization.Serializable

@Serializable
data class Task(
    val id: String? = null,
    val state: String? = null,
    val containerId: String? = null
) {
    enum class State {
        NotSet,
        InProgress,
        Completed,
        Failed
    }

}
