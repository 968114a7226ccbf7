/*
 * Implements LoginRepository by calling the API given by the inherited getDnevnikApi. Password
 * login and device token registration subscribe on the IO scheduler themselves. ESIA login does
 * not, so its caller must choose the scheduler, as the presenter does with Schedulers.io().
 */
package ru.jaltatec.app.ui.login

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import ru.jaltatec.app.core.networking.RemoteRepository
import ru.jaltatec.app.core.networking.models.Credentials
import ru.jaltatec.app.core.networking.responses.LoginResponse
import ru.jaltatec.esiaauthorizator.data.EsiaCredentials
import ru.jaltatec.esiaauthorizator.data.EsiaLoginResponse

class RemoteLoginRepository : RemoteRepository(), LoginRepository {

    override fun getUserToken(login: String, password: String): Single<LoginResponse> {
        return getDnevnikApi().login(Credentials(login, password)).subscribeOn(Schedulers.io())
    }

    override fun setDeviceToken(token: String, deviceToken: String): Completable {
        return getDnevnikApi().sendDeviceToken(token, deviceToken).subscribeOn(Schedulers.io())
    }

    override fun loginOverEsia(esiaCredentials: EsiaCredentials): Single<EsiaLoginResponse> {
        return getDnevnikApi().authorizationEsiaInfo(esiaCredentials)
    }
}
