/*
 * Carries a possibly null numeric task status and error text, and both serialization mechanisms
 * can handle it.
 */
package ru.jaltatec.esiaauthorizator.data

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
     * Declares six task states in a fixed order, so their ordinals run from 0 for Undefined to 5
     * for Expired.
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
