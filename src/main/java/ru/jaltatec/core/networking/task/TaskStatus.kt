/*
 * Holds a nullable integer status code and nullable error text, serializable with both
 * kotlinx.serialization and Java serialization.
 */
package ru.jaltatec.core.networking.task

import kotlinx.serialization.Serializable

@Serializable
data class TaskStatus(
    val taskStatus: Int?,
    val error: String?
) : java.io.Serializable {

    companion object {
        const val SERIALIZABLE_NAME = "TaskStatus"
    }

    /**
     * Named task states, declared separately from the raw taskStatus Int field.
     */
    enum class TaskState {
        Undefined,
        Pending,
        Executing,
        Completed,
        Error,
        Expired
    }
}
