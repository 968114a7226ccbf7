/*
 * Declares the remote calls for the region list, login, linked users and task status, and each
 * returns an RxJava Single that emits one result or fails with an error.
 */
package ru.jaltatec.esia.esiaRegions.repository

import io.reactivex.Single
import ru.jaltatec.core.networking.linkedUsers.LinkedUsersResponse
import ru.jaltatec.core.networking.login.EsiaCredentialsRequest
import ru.jaltatec.core.networking.login.EsiaLoginResponse
import ru.jaltatec.core.networking.regions.EsiaRegionsResponse
import ru.jaltatec.core.networking.task.EsiaTaskWrapper
import ru.jaltatec.core.networking.task.TaskStatus

interface EsiaApi {

    fun getAvailableEsiaRegions(): Single<EsiaRegionsResponse>

    fun authorizationEsiaInfo(
        esiaCredentials: EsiaCredentialsRequest
    ): Single<EsiaLoginResponse>

    fun getLinkedUsers(
        taskWrapper: EsiaTaskWrapper
    ): Single<LinkedUsersResponse>

    /**
     * Takes a bare id string, while getLinkedUsers takes a whole EsiaTaskWrapper.
     */
    fun getEsiaTaskStatus(
        taskId: String
    ): Single<TaskStatus>
}
