package ru.jaltatec.app.core.account

import android.accounts.Account
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import ru.jaltatec.app.core.payments.BillingActivity
import ru.jaltatec.core.repository.SettingsRepository

/**
 * Resolves the signed-in account for the account-aware activities: once the activity is created,
 * it receives the stored account, or the login flow starts to add one.
 */
class AccountHelper(
    private val context: Context,
    private val settingsRepository: SettingsRepository,
) {

    val currentAccount: Account?
        get() = AccountUtils.getStoredAccount(context, settingsRepository)

    fun attachLifecycle(activity: LifecycleOwner) {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                val billingActivity = activity as? BillingActivity ?: return
                val account = currentAccount
                if (account == null) {
                    billingActivity.tryToAddAccount()
                } else {
                    billingActivity.currentAccount = account
                    billingActivity.accountReceived(account)
                }
            }
        })
    }
}
