/*
 * Declares the network operations the login presenter needs: password login, device token
 * registration and ESIA login, each returned as an RxJava result.
 */
package ru.jaltatec.app.ui.login

import io.reactivex.Completable
import io.reactivex.Single

import ru.jaltatec.app.core.networking.responses.LoginResponse
import ru.jaltatec.esiaauthorizator.data.EsiaCredentials
import ru.jaltatec.esiaauthorizator.data.EsiaLoginResponse

interface LoginRepository {
    fun getUserToken(email: String, password: String): Single<LoginResponse>

    fun setDeviceToken(token: String, deviceToken: String): Completable

    fun loginOverEsia(esiaCredentials: EsiaCredentials): Single<EsiaLoginResponse>
}
