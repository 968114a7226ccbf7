/*
 * Bundles an Esia authorization outcome into one value; each field is nullable and defaults to
 * null, so any subset may be set.
 */
package ru.jaltatec.core.networking.login

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.linkedUsers.EsiaUser
import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core.networking.task.TaskId

/**
 * Encoding the Throwable needs a contextual serializer registered in the serializers module.
 */
@Serializable
data class EsiaAuthorizationResultWrapper(
    val task: TaskId? = null,
    val region: EsiaRegion? = null,
    @Contextual val throwable: Throwable? = null,
    val user: EsiaUser? = null,
    val loginResponse: LoginResponse? = null
) : java.io.Serializable
