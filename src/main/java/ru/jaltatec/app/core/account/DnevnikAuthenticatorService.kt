/*
 * Hosts the app's account authenticator as a bound Service. onCreate first injects the
 * repositories through DI.appComponent and then builds the inner Authenticator, whose binder
 * onBind hands to the account framework. Adding an account, updating credentials and a token
 * request without a usable token all answer with the same login intent. That intent carries the
 * framework's response object, so the login screen can report back. A token request that has an
 * account and a non-blank stored token is answered at once from settings.
 */
package ru.jaltatec.app.core.account

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import javax.inject.Inject
import ru.jaltatec.app.core.di.DI
import ru.jaltatec.core.repository.LoginRepository
import ru.jaltatec.core.repository.SettingsRepository

/**
 * The account authenticator of the app's account type. Adding an account opens the login screen
 * (deep link dnvdeeplink://parent/login, which LoginHostActivity takes), which answers the
 * framework through the response extra.
 */
class DnevnikAuthenticatorService : Service() {

    companion object {
        const val LOGIN_DEEP_LINK = "dnvdeeplink://parent/login"
    }

    @Inject
    lateinit var loginRepository: LoginRepository

    @Inject
    lateinit var settingsRepository: SettingsRepository

    private lateinit var authenticator: Authenticator

    override fun onCreate() {
        super.onCreate()
        DI.appComponent.inject(this)
        // Built after injection because getAuthToken reads settingsRepository. onBind relies on
        // onCreate having run first, which the Service lifecycle ensures.
        authenticator = Authenticator(this)
    }

    override fun onBind(intent: Intent?): IBinder? = authenticator.iBinder

    private inner class Authenticator(private val context: Context) : AbstractAccountAuthenticator(context) {

        private fun loginIntent(response: AccountAuthenticatorResponse?): Bundle {
            // setPackage keeps the deep link from resolving to another app's activity. Putting the
            // intent under KEY_INTENT tells AccountManager to start it rather than treat the
            // bundle as a final result.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(LOGIN_DEEP_LINK))
                .setPackage(context.packageName)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
            return Bundle().apply { putParcelable(AccountManager.KEY_INTENT, intent) }
        }

        override fun editProperties(response: AccountAuthenticatorResponse?, accountType: String?): Bundle? = null

        override fun addAccount(
            response: AccountAuthenticatorResponse?,
            accountType: String?,
            authTokenType: String?,
            requiredFeatures: Array<out String>?,
            options: Bundle?
        ): Bundle = loginIntent(response)

        override fun confirmCredentials(response: AccountAuthenticatorResponse?, account: Account?, options: Bundle?): Bundle? = null

        /**
         * The stored token when there is one, else the login screen.
         */
        override fun getAuthToken(
            response: AccountAuthenticatorResponse?,
            account: Account?,
            authTokenType: String?,
            options: Bundle?
        ): Bundle {
            // The token is read from settings, so the account only supplies the name and type. A
            // null account, or a token that is null, empty or blank such as " ", falls through to
            // the login intent.
            val token = settingsRepository.accessToken
            if (account != null && !token.isNullOrBlank()) {
                return Bundle().apply {
                    putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
                    putString(AccountManager.KEY_ACCOUNT_TYPE, account.type)
                    putString(AccountManager.KEY_AUTHTOKEN, token)
                }
            }
            return loginIntent(response)
        }

        override fun getAuthTokenLabel(authTokenType: String?): String? = authTokenType

        override fun updateCredentials(
            response: AccountAuthenticatorResponse?,
            account: Account?,
            authTokenType: String?,
            options: Bundle?
        ): Bundle = loginIntent(response)

        /**
         * Answers false for any requested features, so the account counts as lacking every feature
         * asked about.
         */
        override fun hasFeatures(response: AccountAuthenticatorResponse?, account: Account?, features: Array<out String>?): Bundle =
            Bundle().apply { putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false) }
    }
}
