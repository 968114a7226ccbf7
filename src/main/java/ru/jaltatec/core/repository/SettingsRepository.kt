/*
 * Declares the app's persisted settings and session data; it extends Storage and
 * EsiaSettingsRepository, so one implementation also supplies the access token, user id and ESIA
 * region. Its groups cover night mode, payment flags, the selected and last selected person, login
 * credentials and tokens, banner and onboarding flags, launch counters, subscription info and the
 * stored user context. Changes can be announced through the PublishSubject from
 * getSettingsChangedSubject.
 */
package ru.jaltatec.core.repository

import io.reactivex.subjects.PublishSubject

import java.time.OffsetDateTime
import java.util.Date

import ru.jaltatec.chat.main.Storage
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.SubscriptionInfoResponse
import ru.jaltatec.core.networking.UserContextResponse

interface SettingsRepository : Storage, EsiaSettingsRepository {
    /**
     * A PublishSubject delivers only events emitted after subscription, so late subscribers miss
     * earlier changes.
     */
    fun getSettingsChangedSubject(): PublishSubject<Any>
    /**
     * Null is an accepted night mode, and getDefaultNightMode may return null.
     */
    fun setDefaultNightMode(nightMode: Int?)
    fun getDefaultNightMode(): Int?
    fun getLastAccount(): String
    fun getBackendPaymentState(): Boolean
    fun setBackendPaymentState(backendPaymentState: Boolean)

    fun getSelectedPerson(): ContextPerson
    fun hasOnlyOnlySelectedPerson(): Boolean
    fun lastSelectedPerson(): ContextPerson
    fun setSelectedPerson(person: ContextPerson)
    fun removeLastSelectedPerson()

    /**
     * Returns Boolean?, so callers must handle a null result as well as true and false.
     */
    fun setLoginData(loginData: LoginResponse.Credentials, login: String): Boolean?
    fun updateToken(token: String)
    fun getAuthTokenExpireDate(): Date?
    fun getRefreshToken(): String?
    override val accessToken: String?
    override val userId: Long?
    fun removeUser(): Boolean?
    fun setFullScreenBannerImagePreloaded(url: String)
    fun getFullScreenBannerImagePreloaded(url: String): Boolean

    fun getStorePaymentState(): Boolean
    fun setStorePaymentState(storePaymentState: Boolean)
    fun setGroupChatBannerShown(bannerId: String)
    fun getShownGroupChatBannersIds(): List<String>
    fun getMainRatingSetting(): Boolean
    fun setMainRatingSetting(enabled: Boolean): Unit?
    fun getPostInvitationShown(): Boolean
    fun setPostInvitationShown(enabled: Boolean): Unit?

    fun getLastLaunchDate(): Long?
    fun setLaunchDate(date: Long): Unit?
    fun getLastWeekApplicationLaunchCount(): Int?
    fun setLastWeekApplicationLaunchCount(count: Int)
    fun getAppLaunchCount(): Int
    fun setAppLaunchCount(count: Int)
    /**
     * Takes the subscription info as a nullable String; getSubscriptionInfo returns it as
     * SubscriptionInfoResponse or null.
     */
    fun setSubscriptionInfo(subscriptionInfo: String?)
    fun getSubscriptionInfo(): SubscriptionInfoResponse?
    fun getSellingPushShownOn(): Int
    fun setSellingPushShownOn(count: Int)
    fun getHighFiveInstructionWasShown(): Boolean
    fun setHighFiveInstructionWasShown(shown: Boolean)
    fun clearOnBoarding()
    fun getAddZonePopupLastShownDate(): OffsetDateTime?
    fun setAddZonePopupLastShownDate(date: OffsetDateTime)

    fun getUserContext(): UserContextResponse?
    fun storeUserContext(userContext: UserContextResponse)
    fun removeUserContext()
}
