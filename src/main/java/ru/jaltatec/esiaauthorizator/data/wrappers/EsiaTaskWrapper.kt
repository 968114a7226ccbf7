package ru.jaltatec.esiaauthorizator.data.wrappers

import kotlinx.serialization.Serializable

/**
 * @param taskId Id задания.
 * @param regionId Id региона.
 */
@Serializable
data class EsiaTaskWrapper(val taskId: String, val regionId: Int)
