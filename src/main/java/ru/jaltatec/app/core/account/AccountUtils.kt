package ru.jaltatec.app.core.account

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import io.reactivex.Single
import ru.jaltatec.core.repository.SettingsRepository

/**
 * The app's accounts in the Android AccountManager (type "ru.jaltatec.app").
 */
object AccountUtils {
    const val ACCOUNT_TYPE = "ru.jaltatec.app"
    const val AUTH_TOKEN_TYPE = "full_access"

    fun getAccounts(context: Context): List<Account> =
        AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE).toList()

    fun accountExists(account: Account, context: Context): Boolean =
        getAccounts(context).any { it.name == account.name }

    fun getAccountPassword(account: Account, context: Context): String? =
        if (accountExists(account, context)) AccountManager.get(context).getPassword(account) else null

    /**
     * The account the last login used, else the only account there is.
     */
    fun getExistingAccount(context: Context, settingsRepository: SettingsRepository? = null): Account? {
        val accounts = getAccounts(context)
        val lastAccount = runCatching { settingsRepository?.getLastAccount() }.getOrNull()
        return accounts.firstOrNull { it.name == lastAccount } ?: accounts.singleOrNull()
    }

    /**
     * The signed-in account: the one the last login stored, when it still exists and there is a
     * token; null means the user has to log in.
     */
    fun getStoredAccount(context: Context, settingsRepository: SettingsRepository? = null): Account? {
        if (settingsRepository != null && settingsRepository.accessToken.isNullOrBlank()) {
            return null
        }
        return getExistingAccount(context, settingsRepository)
    }

    fun getCurrentAccount(context: Context): Account? = getExistingAccount(context)

    /**
     * Asks the account framework to add an account of the type; it starts the app's login screen
     * through DnevnikAuthenticatorService. Emits the result bundle.
     */
    fun addAccountRx2(
        accountManager: AccountManager,
        accountType: String,
        authTokenType: String,
        activity: Activity
    ): Single<Bundle> = Single.create { emitter ->
        // the wait is cut short when the asking screen goes away: nobody takes that error then
        try {
            emitter.onSuccess(accountManager.addAccount(accountType, authTokenType, null, null, activity, null, null).result)
        } catch (e: Exception) {
            emitter.tryOnError(e)
        }
    }
}
