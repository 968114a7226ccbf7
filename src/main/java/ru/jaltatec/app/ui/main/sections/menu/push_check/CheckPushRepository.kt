/*
 * Declares the network calls the push check needs: sending a test push, registering the device
 * token, and reading or changing per-type push settings. Each takes a token string first and
 * returns an RxJava Single or Completable for the caller to subscribe to.
 */
package ru.jaltatec.app.ui.main.sections.menu.push_check

import io.reactivex.Completable
import io.reactivex.Single

import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.networking.responses.PushSettingChangeResponse
import ru.jaltatec.app.core.networking.responses.PushSettingsResponse

interface CheckPushRepository {

  /**
   * Отправить тестовый Push на устройство
   */
  fun sendTestPushNotification(token: String, personId: Long, deviceToken: String): Single<BaseResponse>

  /**
   * Отправить Device token в API
   */
  fun sendDeviceToken(token: String, deviceToken: String): Completable

  /**
   * Получить настройки Push
   */
  fun getPushSettings(token: String, userId: Long): Single<PushSettingsResponse>

  /**
   * Изменить настройку Push
   */
  fun setPushSetting(token: String, userId: Long, pushType: String, isEnabled: Boolean): Single<PushSettingChangeResponse>

}
