/*
 * Declares the backend calls of the ESIA authorization flow, each returned as an RxJava Single:
 * regions, login with credentials, users linked to a task, and a task's status.
 */
package ru.jaltatec.esiaauthorizator.view

import io.reactivex.Single

import ru.jaltatec.esiaauthorizator.data.EsiaCredentials
import ru.jaltatec.esiaauthorizator.data.EsiaLoginResponse
import ru.jaltatec.esiaauthorizator.data.EsiaRegionsResponse
import ru.jaltatec.esiaauthorizator.data.LinkedUsersResponse
import ru.jaltatec.esiaauthorizator.data.TaskStatus
import ru.jaltatec.esiaauthorizator.data.wrappers.EsiaTaskWrapper

interface ApiProvider {

    fun getAvailableEsiaRegions(): Single<EsiaRegionsResponse>

    /**
     * Both the Single and its value are nullable, so callers must check both.
     */
    fun authorizationEsiaInfo(esiaCredentials: EsiaCredentials?): Single<EsiaLoginResponse?>?

    fun getLinkedUsers(taskWrapper: EsiaTaskWrapper?): Single<LinkedUsersResponse?>?

    fun getEsiaTaskStaus(taskId: String?): Single<TaskStatus>
}
