/*
 * Implements CheckPushRepository by packing arguments into request bodies and returning the
 * DnevnikApi streams unchanged. No scheduler, caching or error mapping is applied here, so
 * subscribing and threading are up to the caller.
 */
package ru.jaltatec.app.ui.main.sections.profile.push_check

import io.reactivex.Completable
import io.reactivex.Single

import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.ui.main.sections.profile.push_check.repository.CheckPushRepository
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.profileScreen.PushSettingChangeResponse
import ru.jaltatec.core.networking.profileScreen.PushSettingsResponse
import ru.jaltatec.core.networking.requests.SendDeviceTokenRequest
import ru.jaltatec.core.networking.requests.SendTestNotificationRequest
import ru.jaltatec.core.networking.requests.SetPushSettingRequest

class CheckPushRepositoryImpl(val api: DnevnikApi) : CheckPushRepository {

    /**
     * personId goes to the api as its own argument; only the device token is wrapped in the
     * request body.
     */
    override fun sendTestPushNotification(
        personId: Long,
        deviceToken: String
    ): Single<BaseResponse> = api.sendTestNotification(
        personId,
        SendTestNotificationRequest(deviceToken)
    )

    override fun sendDeviceToken(deviceToken: String): Completable =
        api.sendDeviceToken(SendDeviceTokenRequest(deviceToken))

    override fun getPushSettings(userId: Long): Single<PushSettingsResponse> =
        api.getPushSettings(userId)

    /**
     * pushType is passed through as a raw string together with isEnabled in a
     * SetPushSettingRequest, while userId stays outside the body.
     */
    override fun setPushSetting(
        userId: Long,
        pushType: String,
        isEnabled: Boolean
    ): Single<PushSettingChangeResponse> = api.setPushSetting(
        userId,
        SetPushSettingRequest(pushType, isEnabled)
    )

}
