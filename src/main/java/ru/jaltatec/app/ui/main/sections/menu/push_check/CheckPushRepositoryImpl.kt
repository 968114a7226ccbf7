/*
 * Implements the repository by passing every argument unchanged to the matching DnevnikApi call
 * and returning its stream as is. Errors, threading and retries therefore depend entirely on that
 * stream and its subscriber.
 */
package ru.jaltatec.app.ui.main.sections.menu.push_check

import io.reactivex.Completable
import io.reactivex.Single

import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.core.networking.responses.BaseResponse
import ru.jaltatec.app.core.networking.responses.PushSettingChangeResponse
import ru.jaltatec.app.core.networking.responses.PushSettingsResponse

/**
 * The api is supplied through the constructor and is the only state this class holds.
 */
class CheckPushRepositoryImpl(val api: DnevnikApi) : CheckPushRepository {

  override fun sendTestPushNotification(token: String, personId: Long, deviceToken: String): Single<BaseResponse> {
    return api.sendTestNotification(token, personId, deviceToken)
  }

  override fun sendDeviceToken(token: String, deviceToken: String): Completable {
    return api.sendDeviceToken(token, deviceToken)
  }

  override fun getPushSettings(token: String, userId: Long): Single<PushSettingsResponse> {
    return api.getPushSettings(token, userId)
  }

  /**
   * pushType is forwarded as given; the fragment passes Tumbler.Type names such as NewMark.
   */
  override fun setPushSetting(token: String, userId: Long, pushType: String, isEnabled: Boolean): Single<PushSettingChangeResponse> {
    return api.setPushSetting(token, userId, pushType, isEnabled)
  }

}
