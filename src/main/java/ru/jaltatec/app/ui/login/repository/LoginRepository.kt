package ru.jaltatec.app.ui.login.repository

import io.reactivex.Completable
import io.reactivex.Single
import ru.jaltatec.app.core.networking.models.LoginData
import ru.jaltatec.app.core.networking.responses.LoginResponse
import ru.jaltatec.esiaauthorizator.data.EsiaCredentials
import ru.jaltatec.esiaauthorizator.data.EsiaLoginResponse

/**
 * Интерфейс, описывающий методы репозитория аутентификации.
 */
interface LoginRepository {

    /**
     * Авторизация.
     *
     * @param loginData данные, обязательные для авторизации.
     */
    fun authorize(loginData: LoginData): Single<LoginResponse>

    /**
     * Активация.
     *
     * @param personId ид профиля.
     * @param loginData данные, обязательные для активации.
     */
    fun activate(personId: Long, loginData: LoginData): Single<LoginResponse>

    /**
     * Авторизация через ЕСИА.
     *
     * @param esiaCredentials данные для авторизации через ЕСИА.
     */
    fun loginOverEsia(esiaCredentials: EsiaCredentials): Single<EsiaLoginResponse>

    /**
     * Сбросить пароль.
     * @param personId ид профиля.
     * @param loginData данные для сброса пароля.
     */
    fun resetPassword(personId: Long, loginData: LoginData): Single<LoginResponse>

    /**
     * Принудительно установить deviceToken.
     * @param deviceToken Уникальный идентификатор устройства.
     * @param retryOnError повторять ли запрос при ошибке.
     */
    fun setDeviceTokenForced(deviceToken: String, retryOnError: Boolean = true): Completable
}
