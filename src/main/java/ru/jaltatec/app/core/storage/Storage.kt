/*
 * Keeps session credentials, the selected person, user context, language, feature flags, trusted
 * hosts and launch statistics in one private SharedPreferences file, and implements
 * ru.jaltatec.chat.Storage. init must run before anything else: until then the preferences handle
 * is null, the ?. chains skip each read or write, and most getters return their fallback or null.
 * Objects are saved as Gson JSON strings, and host lists as one ", "-joined string. Writes that
 * use commit report their outcome synchronously, while those that use apply return nothing.
 */
package ru.jaltatec.app.core.storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.networking.responses.LoginResponse
import ru.jaltatec.app.core.networking.responses.UserContextResponse
import ru.jaltatec.app.core.utils.LocaleManager

object Storage : ru.jaltatec.chat.Storage {
    /**
     * Null until init runs.
     */
    private var storage: SharedPreferences? = null

    private const val KEY_ACCESS_TOKEN = "accessToken"
    private const val KEY_USER_ID = "userId"
    private const val KEY_REFRESH_TOKEN = "refreshToken"
    private const val KEY_CURRENT_PERSON = "currentPerson"
    private const val KEY_USER_CONTEXT = "userContext"
    private const val KEY_BACKEND_PAYMENT_ENABLED = "backend_payment_enabled"
    private const val KEY_LAUNCH_COUNT = "launch_count"
    private const val KEY_LAST_LAUNCH = "last_launch"
    private const val KEY_TRUSTED_HOSTS = "trusted_hosts"
    private const val KEY_SHOW_MAIN_RATING = "show_main_rating"

    fun getStorage(): SharedPreferences? {
        return storage
    }

    override fun getAccessToken(): String {
        // Falls back to a single space both when the key is absent and when init has not run.
        return storage?.getString(KEY_ACCESS_TOKEN, " ") ?: " "
    }

    override fun getUserId(): Long? {
        // Yields 0 when no user is stored and also when storage is null, so callers never get null
        // despite the Long? type.
        return storage?.getLong(KEY_USER_ID, 0) ?: 0
    }

    /**
     * Returns the login saved by setLoginData, or an empty string when none is stored.
     */
    fun getLastAccount(): String {
        val account: String = storage?.getString("current_account", "")!!
        if (account.isNotEmpty()) {
            return account
        }
        return ""
    }

    fun init(context: Context) {
        // Only the first call opens the file; later calls keep the existing instance, whatever
        // context they pass.
        if (storage == null) {
            storage = context.getSharedPreferences("${context.packageName}.storage", Context.MODE_PRIVATE)
        }
    }

    fun setLoginData(loginData: LoginResponse.Credentials, login: String): Boolean? {
        // All four values go in one commit, so the result says whether they reached disk, or is
        // null before init; a null userId throws before anything is written.
        return storage?.edit()
            ?.putString(KEY_ACCESS_TOKEN, loginData.accessToken)
            ?.putString("current_account", login)
            ?.putString(KEY_REFRESH_TOKEN, loginData.refreshToken)
            ?.putLong(KEY_USER_ID, loginData.userId!!)
            ?.commit()
    }

    fun removeUser(): Boolean? {
        val editor = storage
        // This commit runs first: the access token is overwritten with a fixed value rather than
        // removed, while the remaining session keys are deleted below.
        invalidateToken()
        return editor?.edit()
            ?.remove("current_account")
            ?.remove(KEY_REFRESH_TOKEN)
            ?.remove(KEY_USER_ID)
            ?.commit()
    }

    fun updateToken(token: String?) {
        storage?.edit()?.putString(KEY_ACCESS_TOKEN, token)?.apply()
    }

    fun rememberSelectedPerson(person: ContextPerson) {
        val gson = Gson()
        // Saved as JSON so getSelectedPerson can rebuild it with Gson.
        val personAsString = gson.toJson(person).toString()

        storage?.edit()?.putString(KEY_CURRENT_PERSON, personAsString)?.apply()
    }

    fun getSelectedPerson(): ContextPerson? {
        // The "{}" default makes Gson return a ContextPerson with unset fields instead of null
        // when nothing is stored; only uninitialised storage leads to null.
        val contextPersonAsString = storage?.getString(KEY_CURRENT_PERSON, "{}")
        val gson = Gson()

        return gson.fromJson(contextPersonAsString, ContextPerson::class.java)
    }

    fun storeUserContext(userContext: UserContextResponse) {
        val gson = Gson()
        val userContextAsString = gson.toJson(userContext).toString()

        storage?.edit()?.putString(KEY_USER_CONTEXT, userContextAsString)?.apply()
    }

    fun getUserContext(): UserContextResponse {
        // Same "{}" fallback as getSelectedPerson, giving an empty UserContextResponse when
        // nothing has been stored.
        val userContextAsString = storage?.getString(KEY_USER_CONTEXT, "{}")
        val gson = Gson()

        return gson.fromJson(userContextAsString, UserContextResponse::class.java)
    }

    fun removeLastSelectedPerson() {
        storage?.edit()?.remove(KEY_CURRENT_PERSON)?.apply()
    }

    // Invalidates token
    private fun invalidateToken() : Boolean? {
        return storage?.edit()?.putString(KEY_ACCESS_TOKEN, "123")?.commit()
    }

    fun setLanguage(language: String) {
        storage?.edit()
            ?.putString(LocaleManager.LANGUAGE_KEY, language)
            ?.commit()
    }

    fun getLanguage(): String? {
        return storage?.getString(LocaleManager.LANGUAGE_KEY, LocaleManager.LANGUAGE_RUSSIAN)
    }

    fun setBackendPaymentState(backendPaymentState: Boolean) {
        storage?.edit()?.putBoolean(KEY_BACKEND_PAYMENT_ENABLED, backendPaymentState)?.commit()
    }

    fun getBackendPaymentState(): Boolean {
        return storage?.getBoolean(KEY_BACKEND_PAYMENT_ENABLED, false) ?: false
    }

    fun getMainRatingSetting() : Boolean {
        // Defaults to true when the key is absent, but to false when init has not run.
        return storage?.getBoolean(KEY_SHOW_MAIN_RATING, true) ?: false
    }

    fun setMainRatingSetting(enabled : Boolean) : Unit? {
        return storage?.edit()?.putBoolean(KEY_SHOW_MAIN_RATING, enabled)?.apply()
    }

    override fun getTrustedHosts(): List<String>? {
        val trustedHosts = storage?.getString(KEY_TRUSTED_HOSTS, null)
        // Splits on the same ", " that storeTrustedHosts joins with, so ["a", "b"] is saved as "a,
        // b" and read back as two hosts; no saved value gives null.
        return trustedHosts?.split(", ")
    }

    override fun storeTrustedHosts(attachmentHosts: List<String>?) {
        val toStore = attachmentHosts?.joinToString(", ")
        // A null list stores null, which SharedPreferences treats as removing the key.
        storage?.edit()?.putString(KEY_TRUSTED_HOSTS, toStore)?.apply()
    }

    fun getLastWeekApplicationLaunchCount(): Int? {
        // Returns 0 when no count is saved, and null before init.
        return storage?.getInt(KEY_LAUNCH_COUNT,0)
    }
    fun setLastWeekApplicationLaunchCount(count: Int) {
        storage?.edit()?.putInt(KEY_LAUNCH_COUNT, count)?.apply()
    }
    fun setLaunchDate(date: Long) : Unit? {
        return storage?.edit()?.putLong(KEY_LAST_LAUNCH, date)?.apply()
    }
    fun getLastLaunchDate(): Long? {
        return storage?.getLong(KEY_LAST_LAUNCH, 0)
    }
}
