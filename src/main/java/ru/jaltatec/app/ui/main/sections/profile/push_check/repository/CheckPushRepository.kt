/*
 * Declares the network calls for the push-check screen as RxJava types: sending a test push and
 * the device token, and reading and changing per-type push settings by user id.
 */
package ru.jaltatec.app.ui.main.sections.profile.push_check.repository

import io.reactivex.Completable
import io.reactivex.Single

import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.profileScreen.PushSettingChangeResponse
import ru.jaltatec.core.networking.profileScreen.PushSettingsResponse

interface CheckPushRepository {
    fun sendTestPushNotification(personId: Long, deviceToken: String): Single<BaseResponse>
    fun sendDeviceToken(deviceToken: String): Completable
    fun getPushSettings(userId: Long): Single<PushSettingsResponse>
    fun setPushSetting(userId: Long, pushType: String, isEnabled: Boolean): Single<PushSettingChangeResponse>
}
