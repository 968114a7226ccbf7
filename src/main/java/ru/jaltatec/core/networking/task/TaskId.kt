/*
 * Holds a nullable task id, serializable with both kotlinx.serialization and Java serialization.
 */
package ru.jaltatec.core.networking.task

import kotlinx.serialization.Serializable

@Serializable
data class TaskId(
    val taskId: String?
) : java.io.Serializable {

    companion object {
        const val SERIALIZABLE_NAME = "taskId"
    }
}
