/*
 * Serializable record holding a required task id string and integer region id.
 */
package ru.jaltatec.core.networking.task

import kotlinx.serialization.Serializable

@Serializable
data class EsiaTaskWrapper(
    val taskId: String,
    val regionId: Int
)
