/*
 * Serializable task record whose three fields all default to null when absent.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class Task(
    val id: String? = null,
    val state: String? = null,
    val containerId: String? = null,
) {
    /**
     * The state property holds a plain String, not one of these values.
     */
    enum class State {
        NotSet,
        InProgress,
        Completed,
        Failed,
    }
}
