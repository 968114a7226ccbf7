/*
 * Wraps a possibly null task identifier, and SERIALIZABLE_NAME gives a fixed string key for it.
 */
package ru.jaltatec.esiaauthorizator.data

import kotlinx.serialization.Serializable

@Serializable
data class TaskId(
    val taskId: String?
) : java.io.Serializable {
    companion object {
        const val SERIALIZABLE_NAME = "taskId"
    }
}
