/*
 * Declares login operations as RxJava Singles and Completables: password authorization, password
 * reset and activation for a person, device token registration, and ESIA login with task status
 * and linked-user lookup.
 */
package ru.jaltatec.core.repository

import io.reactivex.Completable
import io.reactivex.Single

import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.linkedUsers.LinkedUsersResponse
import ru.jaltatec.core.networking.login.EsiaCredentialsRequest
import ru.jaltatec.core.networking.login.EsiaLoginResponse
import ru.jaltatec.core.networking.models.LoginData
import ru.jaltatec.core.networking.task.EsiaTaskWrapper
import ru.jaltatec.core.networking.task.TaskStatus

interface LoginRepository {
    fun authorize(loginData: LoginData): Single<LoginResponse>
    fun resetPassword(personId: Long, loginData: LoginData): Single<LoginResponse>
    fun activate(personId: Long, loginData: LoginData): Single<LoginResponse>
    /**
     * The default of retryOnError applies to every implementation, because Kotlin overrides cannot
     * redeclare default argument values.
     */
    fun setDeviceTokenForced(
        deviceToken: String,
        retryOnError: Boolean = true
    ): Completable

    fun loginOverEsia(esiaCredentials: EsiaCredentialsRequest): Single<EsiaLoginResponse>
    fun getEsiaTaskStatus(taskId: String): Single<TaskStatus>
    fun getLinkedUsers(taskWrapper: EsiaTaskWrapper): Single<LinkedUsersResponse>
}
