package ru.jaltatec.app.ui.login.repository

import android.content.Context
import io.reactivex.Completable
import io.reactivex.Single
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.linkedUsers.LinkedUsersResponse
import ru.jaltatec.core.networking.login.EsiaCredentialsRequest
import ru.jaltatec.core.networking.login.EsiaLoginResponse
import ru.jaltatec.core.networking.models.LoginData
import ru.jaltatec.core.networking.requests.SendDeviceTokenRequest
import ru.jaltatec.core.networking.task.EsiaTaskWrapper
import ru.jaltatec.core.networking.task.TaskStatus
import ru.jaltatec.core.repository.LoginRepository

/**
 * The login calls of DnevnikApi: password login, activation, password change, the ESIA steps and
 * the push token. Schedulers are left to the callers. The context comes with the provider
 * (NetworkModule.provideLoginRepository).
 */
class LoginRepositoryImpl(
    private val api: DnevnikApi,
    private val context: Context
) : LoginRepository {

    override fun authorize(loginData: LoginData): Single<LoginResponse> = api.login(loginData)

    override fun resetPassword(personId: Long, loginData: LoginData): Single<LoginResponse> =
        api.changePassword(personId, loginData)

    override fun activate(personId: Long, loginData: LoginData): Single<LoginResponse> =
        api.activate(personId, loginData)

    /**
     * Sends the token whether or not it was sent before. With retryOnError a failed request is
     * repeated up to RETRY_ATTEMPTS times; the worker passes false and retries on its own.
     */
    override fun setDeviceTokenForced(deviceToken: String, retryOnError: Boolean): Completable {
        val request = api.sendDeviceToken(SendDeviceTokenRequest(deviceToken))
        return if (retryOnError) request.retry(RETRY_ATTEMPTS) else request
    }

    override fun loginOverEsia(esiaCredentials: EsiaCredentialsRequest): Single<EsiaLoginResponse> =
        api.authorizationEsiaInfo(esiaCredentials)

    override fun getEsiaTaskStatus(taskId: String): Single<TaskStatus> = api.getEsiaTaskStatus(taskId)

    override fun getLinkedUsers(taskWrapper: EsiaTaskWrapper): Single<LinkedUsersResponse> =
        api.getLinkedUsers(taskWrapper)

    companion object {
        private const val RETRY_ATTEMPTS = 3L
    }
}
