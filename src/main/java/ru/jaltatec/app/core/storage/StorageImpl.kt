/*
 * Persists session, account and UI settings for the app in a single SharedPreferences instance
 * through the SettingsRepository interface. Primitive values go in directly, while structured
 * objects are turned into JSON strings with the injected JsonConverter, and subscription info is
 * also Base64-wrapped. When the preferences object is absent, most getters fall back to a default
 * and setters do nothing. Only the main rating setter announces its change, by pushing its key
 * onto the shared PublishSubject.
 */
package ru.jaltatec.app.core.storage

import android.content.SharedPreferences
import android.util.Base64
import io.reactivex.subjects.PublishSubject
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.JsonConverter
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.SubscriptionInfoResponse
import ru.jaltatec.core.networking.UserContextResponse
import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core.repository.SettingsRepository

/**
 * Both dependencies are nullable, so nearly every call goes through safe calls; a null
 * sharedPreferences makes reads return their fallback and writes silently skip.
 */
class StorageImpl(
    private var sharedPreferences: SharedPreferences? = null,
    var jsonConverter: JsonConverter? = null,
    private val settingsChangedSubject: PublishSubject<Any>
) : SettingsRepository {
    override fun getSettingsChangedSubject(): PublishSubject<Any> = settingsChangedSubject

    /**
     * A missing token reads as a single space, the same value invalidateToken writes, so an
     * invalidated token and an absent one look identical to callers.
     */
    override val accessToken: String
        get() = sharedPreferences?.getString(KEY_ACCESS_TOKEN, " ") ?: " "

    override fun getRefreshToken(): String {
        return sharedPreferences?.getString(KEY_REFRESH_TOKEN, " ") ?: " "
    }

    override val userId: Long?
        get() = sharedPreferences?.getLong(KEY_USER_ID, 0) ?: 0

    override fun getLastAccount(): String {
        // Unlike the other accessors this one uses non-null assertions, so it throws if
        // sharedPreferences is null.
        return sharedPreferences!!.getString("current_account", "")!!.ifEmpty { "" }
    }

    override fun getDefaultNightMode(): Int? {
        // Returns -1 when nothing is stored, and null only when there are no preferences.
        return sharedPreferences?.getInt(KEY_NIGHT_MODE, -1)
    }

    override fun getHighFiveInstructionWasShown(): Boolean {
        return sharedPreferences?.getBoolean(HIGH_FIVE_INSTRUCTION_SHOWN, false) ?: false
    }

    override fun setHighFiveInstructionWasShown(value: Boolean) {
        sharedPreferences?.edit()
            ?.putBoolean(HIGH_FIVE_INSTRUCTION_SHOWN, value)
            ?.apply()
    }

    override fun setDefaultNightMode(value: Int?) {
        value?.let {
            sharedPreferences?.edit()?.putInt(KEY_NIGHT_MODE, it)?.apply()
        }
    }

    /**
     * The userId assertion throws if the credentials carry no user id. The inner apply is Kotlin's
     * scope function on the Editor, not Editor.apply(), so the expiry string joins the same batch
     * and everything is written synchronously by commit. The result is the commit outcome, or null
     * without preferences.
     */
    override fun setLoginData(loginData: LoginResponse.Credentials, login: String): Boolean? {
        val editor = sharedPreferences?.edit()
            ?.putString(KEY_ACCESS_TOKEN, loginData.accessToken)
            ?.putString("current_account", login)
            ?.putString(KEY_REFRESH_TOKEN, loginData.refreshToken)
            ?.putLong(KEY_USER_ID, loginData.userId!!)
            ?.apply {
                loginData.expiresDate?.let {
                    try {
                        // Uses the same pattern as DATE_FORMAT, which getAuthTokenExpireDate
                        // parses back; a formatting failure only drops the expiry key and the rest
                        // of the login data is still saved.
                        val expireDate = DateFormat.format(it, "dd-MM-yyyy HH:mm:ss")
                        putString(KEY_TOKEN_EXPIRE_DATE, expireDate)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        return editor?.commit()
    }

    /**
     * Runs as two separate commits: the access token is overwritten with a space rather than
     * removed, then account, refresh token and user id are deleted. Only the second commit's
     * result is returned.
     */
    override fun removeUser(): Boolean? {
        invalidateToken()
        return sharedPreferences?.edit()
            ?.remove("current_account")
            ?.remove(KEY_REFRESH_TOKEN)
            ?.remove(KEY_USER_ID)
            ?.commit()
    }

    override fun updateToken(token: String) {
        sharedPreferences?.edit()?.putString(KEY_ACCESS_TOKEN, token)?.apply()
    }

    override fun setSelectedPerson(person: ContextPerson) {
        // With no converter the string is null, and putting a null string removes the key, so the
        // stored person is cleared.
        val personString =
            jsonConverter?.json?.encodeToString(ContextPerson.serializer(), person)
        sharedPreferences?.edit()?.putString(KEY_CURRENT_PERSON, personString)?.apply()
    }

    /**
     * Missing or empty data, a null converter or a decode exception all yield a fresh
     * ContextPerson(), so callers never get null.
     */
    override fun getSelectedPerson(): ContextPerson =
        sharedPreferences?.getString(KEY_CURRENT_PERSON, "")?.takeIf { it.isNotEmpty() }?.let {
            try {
                jsonConverter?.json?.decodeFromString(ContextPerson.serializer(), it)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } ?: ContextPerson()

    override fun storeUserContext(userContext: UserContextResponse) {
        val userContextString = jsonConverter?.json?.encodeToString(
            UserContextResponse.serializer(),
            userContext
        )
        sharedPreferences?.edit()?.putString(KEY_USER_CONTEXT, userContextString)?.apply()
    }

    override fun removeUserContext() {
        sharedPreferences?.edit()?.remove(KEY_USER_CONTEXT)?.apply()
    }

    override fun removeLastSelectedPerson() {
        sharedPreferences?.edit()?.remove(KEY_CURRENT_PERSON)?.apply()
    }

    private fun invalidateToken(): Boolean? {
        return sharedPreferences?.edit()?.putString(KEY_ACCESS_TOKEN, " ")?.commit()
    }

    /**
     * A missing key hands "{}" to the decoder instead of returning null; takeIf only filters a
     * stored empty string. Decode failures are printed and give null.
     */
    override fun getUserContext() =
        sharedPreferences?.getString(KEY_USER_CONTEXT, "{}")?.takeIf { it.isNotEmpty() }?.let {
            try {
                jsonConverter?.json?.decodeFromString(UserContextResponse.serializer(), it)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

    override fun setBackendPaymentState(backendPaymentState: Boolean) {
        sharedPreferences?.edit()?.putBoolean(KEY_BACKEND_PAYMENT_ENABLED, backendPaymentState)
            ?.commit()
    }

    override fun getBackendPaymentState(): Boolean {
        return sharedPreferences?.getBoolean(KEY_BACKEND_PAYMENT_ENABLED, false) ?: false
    }

    override fun setStorePaymentState(storePaymentState: Boolean) {
        sharedPreferences?.edit()?.putBoolean(KEY_STORE_PAYMENT_ENABLED, storePaymentState)?.commit()
    }

    override fun getStorePaymentState(): Boolean {
        return sharedPreferences?.getBoolean(KEY_STORE_PAYMENT_ENABLED, false) ?: false
    }

    override fun getMainRatingSetting(): Boolean {
        // Defaults to true when the key is absent, but to false when there are no preferences at
        // all.
        return sharedPreferences?.getBoolean(KEY_SHOW_MAIN_RATING, true) ?: false
    }

    override fun setMainRatingSetting(enabled: Boolean) {
        sharedPreferences?.edit()?.putBoolean(KEY_SHOW_MAIN_RATING, enabled)?.apply()
        // apply updates the in-memory map before returning, so subscribers that read the setting
        // on this signal see the new value; the emitted item is the key string.
        settingsChangedSubject.onNext(KEY_SHOW_MAIN_RATING)
    }

    override fun getPostInvitationShown(): Boolean {
        // Same asymmetry as the rating setting: true for a missing key, false without preferences.
        return sharedPreferences?.getBoolean(KEY_SHOW_POST_INVITATION, true) ?: false
    }

    override fun setPostInvitationShown(enabled: Boolean): Unit? =
        sharedPreferences?.edit()?.putBoolean(KEY_SHOW_POST_INVITATION, enabled)?.apply()

    // Falls back to the default hosts when none have been stored yet
    override val trustedHosts: List<String>
        get() = (sharedPreferences?.getString(KEY_TRUSTED_HOSTS, null)
            ?: "cs.school.example, attachments.school.example").split(", ")
            .filter { it.isNotBlank() }

    override fun storeTrustedHosts(attachmentHosts: List<String>) {
        // Blank entries are dropped before joining, e.g. ["a", " ", "b"] becomes "a, b" and reads
        // back as ["a", "b"].
        val hostsString = attachmentHosts?.filter { it.isNotBlank() }?.joinToString(separator = ", ")
        sharedPreferences?.edit()?.putString(KEY_TRUSTED_HOSTS, hostsString)?.apply()
    }

    override fun getLastWeekApplicationLaunchCount(): Int? {
        return sharedPreferences?.getInt(KEY_LAUNCH_COUNT, 0)
    }

    override fun setLastWeekApplicationLaunchCount(count: Int) {
        sharedPreferences?.edit()?.putInt(KEY_LAUNCH_COUNT, count)?.apply()
    }


    override fun setLaunchDate(date: Long): Unit? =
        sharedPreferences?.edit()?.putLong(KEY_LAST_LAUNCH, date)?.apply()

    override fun getLastLaunchDate(): Long? {
        return sharedPreferences?.getLong(KEY_LAST_LAUNCH, 0)
    }

    /**
     * True only when the user context has exactly one person and that person's userId equals the
     * stored selected person's userId; a missing context or person list gives false.
     */
    override fun hasOnlyOnlySelectedPerson(): Boolean {
        val userContext = this.getUserContext() ?: return false
        val persons = userContext.contextPersons ?: return false
        if (persons.size == 1) {
            val contextPersonUserId = persons.firstOrNull()?.userId
            val selectedPersonUserId = this.getSelectedPerson()?.userId
            if (contextPersonUserId == selectedPersonUserId) {
                return true
            }
        }
        return false
    }


    /**
     * Prefers the stored selected person if it is equal to one in the current context list,
     * otherwise the first person with a reporting period, and finally an empty ContextPerson()
     * when neither exists or there is no context.
     */
    override fun lastSelectedPerson(): ContextPerson {
        val person: ContextPerson?
        val userContext = this.getUserContext()
        val hasPersons = userContext?.hasContextPersons()
        if (hasPersons != null && hasPersons == true) {
            val selectedPerson = this.getSelectedPerson()
            val persons = userContext.contextPersons
            if (persons != null) {
                val lastSelectedPerson = persons.find { it == selectedPerson }
                if (lastSelectedPerson != null) {
                    person = lastSelectedPerson
                } else {
                    person = persons.find { it.hasReportingPeriod() }
                }
            } else {
                person = null
            }
        } else {
            person = null
        }
        return person ?: ContextPerson()
    }

    override fun getFullScreenBannerImagePreloaded(url: String): Boolean {
        // Reports whether the given URL was recorded by setFullScreenBannerImagePreloaded.
        return sharedPreferences?.getStringSet(KEY_FULL_SCREEN_BANNER_URLS, mutableSetOf())
            ?.contains(url) ?: false
    }

    override fun setFullScreenBannerImagePreloaded(url: String) {
        // The set returned by SharedPreferences must not be modified, so work on a copy
        val urls = sharedPreferences?.getStringSet(KEY_FULL_SCREEN_BANNER_URLS, mutableSetOf())
            ?.toMutableSet() ?: mutableSetOf()
        // Adding a URL that is already present leaves the set unchanged.
        urls.add(url)
        sharedPreferences?.edit()?.putStringSet(KEY_FULL_SCREEN_BANNER_URLS, urls)?.apply()
    }

    /**
     * Copies the stored ids into a new LinkedHashSet before adding, since the set returned by
     * SharedPreferences must not be modified; repeated ids are kept once, and commit writes
     * synchronously.
     */
    override fun setGroupChatBannerShown(bannerId: String) {
        sharedPreferences?.let {
            val shownBannersIds = it.getStringSet(
                KEY_GROUP_CHAT_BANNERS_SHOWN,
                mutableSetOf()
            ) ?: mutableSetOf()
            val newShownBannersIds = LinkedHashSet<String>()
            newShownBannersIds.addAll(shownBannersIds)
            newShownBannersIds.add(bannerId)
            it.edit()?.putStringSet(KEY_GROUP_CHAT_BANNERS_SHOWN, newShownBannersIds)?.commit()
        }
    }

    override fun getShownGroupChatBannersIds(): List<String> {
        return sharedPreferences?.getStringSet(KEY_GROUP_CHAT_BANNERS_SHOWN, emptySet())
            ?.toList() ?: listOf()
    }

    override fun getAppLaunchCount(): Int {
        return sharedPreferences?.getInt(KEY_APP_LAUNCH_COUNT, 0) ?: 0
    }

    override fun setAppLaunchCount(count: Int) {
        sharedPreferences?.edit()?.putInt(KEY_APP_LAUNCH_COUNT, count)?.apply()
    }

    override fun getSellingPushShownOn(): Int {
        return sharedPreferences?.getInt(KEY_SELLING_PUSH_SHOWN_ON, 0) ?: 0
    }

    override fun setSellingPushShownOn(count: Int) {
        sharedPreferences?.edit()?.putInt(KEY_SELLING_PUSH_SHOWN_ON, count)?.apply()
    }

    /**
     * Rewrites the stored context only when onboarding is set, storing a copy with that field
     * cleared; all other fields are kept.
     */
    override fun clearOnBoarding() {
        this.getUserContext()?.let { userContext ->
            userContext.onboarding?.let {
                storeUserContext(userContext.copy(onboarding = null))
            }
        }
    }

    override fun getAuthTokenExpireDate(): Date? {
        val string = sharedPreferences?.getString(KEY_TOKEN_EXPIRE_DATE, "")
        if (!string.isNullOrEmpty()) {
            // Parses the string written by setLoginData; a malformed value throws ParseException
            // to the caller.
            return SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(string)
        }
        return null
    }

    /**
     * A null argument is stored as Base64 of an empty string, which is itself empty, so
     * getSubscriptionInfo then reports null.
     */
    override fun setSubscriptionInfo(subscriptionInfo: String?) {
        val base64 = Base64.encodeToString(
            subscriptionInfo.orEmpty().toByteArray(),
            Base64.DEFAULT
        )
        sharedPreferences?.edit()?.putString(KEY_SUBSCRIPTION_INFO, base64)
            ?.apply()
    }

    override fun getSubscriptionInfo(): SubscriptionInfoResponse? {
        val base64 = sharedPreferences?.getString(KEY_SUBSCRIPTION_INFO, "")
        if (!base64.isNullOrEmpty()) {
            // Base64.DEFAULT inserts line breaks when encoding and the decoder accepts them; bytes
            // are read back as UTF-8, matching toByteArray's default.
            val resultString = Base64.decode(base64, Base64.DEFAULT).toString(Charsets.UTF_8)
            // Returns null when the converter is missing; decode exceptions are not caught here.
            return jsonConverter?.json?.decodeFromString(
                SubscriptionInfoResponse.serializer(),
                resultString
            )
        }
        return null
    }

    override fun setAddZonePopupLastShownDate(date: OffsetDateTime) {
        // The instant is shifted to UTC and written with a literal Z at whole-second precision, so
        // 15:30:45.5+03:00 is stored as …T12:30:45Z and the half second is lost.
        val dateString = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'")
            .format(date.withOffsetSameInstant(ZoneOffset.UTC))
        sharedPreferences?.edit()?.putString(KEY_ADD_ZONE_POPUP, dateString)?.apply()
    }

    override fun getAddZonePopupLastShownDate(): OffsetDateTime? {
        val dateString = sharedPreferences?.getString(KEY_ADD_ZONE_POPUP, "")
        if (!dateString.isNullOrEmpty()) {
            // The trailing Z parses back as a UTC offset, so the value returns in UTC, not in the
            // offset it was saved with.
            return OffsetDateTime.parse(dateString)
        }
        return null
    }

    override fun getSelectedEsiaRegion(): EsiaRegion {
        val esiaRegion = sharedPreferences?.getString(KEY_ESIA_REGION, null)
        esiaRegion?.let {
            // A null converter yields a default EsiaRegion, but invalid JSON throws to the caller.
            return jsonConverter?.json?.decodeFromString(EsiaRegion.serializer(), esiaRegion) ?: EsiaRegion()
        }
        return EsiaRegion()
    }

    override fun storeEsiaRegion(region: EsiaRegion) {
        // As with the selected person, a null converter stores null, which removes the saved
        // region.
        val regionString = jsonConverter?.json?.encodeToString(
            EsiaRegion.serializer(),
            region
        )
        sharedPreferences?.edit()?.putString(KEY_ESIA_REGION, regionString)?.apply()

    }

    override fun clearEsiaRegion() {
        sharedPreferences?.edit()?.remove(KEY_ESIA_REGION)?.apply()
    }

    /**
     * Key strings must stay stable, since changing one orphans values already on the device.
     */
    companion object {
        private const val KEY_ACCESS_TOKEN = "accessToken"
        private const val KEY_REFRESH_TOKEN = "refreshToken"
        private const val KEY_USER_ID = "userId"
        private const val KEY_NIGHT_MODE = "nigh_mode"
        private const val KEY_CURRENT_PERSON = "currentPerson"
        private const val KEY_USER_CONTEXT = "userContext"
        private const val KEY_BACKEND_PAYMENT_ENABLED = "backend_payment_enabled"
        private const val KEY_STORE_PAYMENT_ENABLED = "store_payment_enabled"
        private const val KEY_FULL_SCREEN_BANNER_URLS = "full_screen_banner_urls"
        private const val KEY_LAUNCH_COUNT = "launch_count"
        private const val KEY_LAST_LAUNCH = "last_launch"
        private const val KEY_GROUP_CHAT_BANNERS_SHOWN = "group_chat_banners_shown"
        private const val KEY_APP_LAUNCH_COUNT = "app_launch_count"
        /**
         * Left public because this key is the item pushed on the settings subject, letting
         * subscribers compare against it.
         */
        const val KEY_SHOW_MAIN_RATING = "show_main_rating"
        private const val KEY_SHOW_POST_INVITATION = "show_post_invitation"
        private const val KEY_SELLING_PUSH_SHOWN_ON = "selling_push_shown_on"
        private const val KEY_TOKEN_EXPIRE_DATE = "token_expire_date"
        /**
         * Shared by the expiry writer in setLoginData and the reader in getAuthTokenExpireDate;
         * both must agree.
         */
        private const val DATE_FORMAT = "dd-MM-yyyy HH:mm:ss"
        private const val KEY_SUBSCRIPTION_INFO = "subscription_info"
        private const val KEY_TRUSTED_HOSTS = "trusted_hosts"
        private const val KEY_ADD_ZONE_POPUP = "add_zone_popup"
        private const val KEY_ESIA_REGION = "selectedEsiaRegion"
        private const val HIGH_FIVE_INSTRUCTION_SHOWN = "highFiveInstructionWasShown"
    }


    /**
     * Serializable pair of a banner id and a mutable shown count.
     */
    @Serializable
    data class BannerShown(
        val bannerId: String,
        var shownCount: Int
    )

}
