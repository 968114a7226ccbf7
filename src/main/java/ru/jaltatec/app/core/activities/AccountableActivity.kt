/*
 * Base activity that finds an account when it is created and hands it to subclasses. onCreate uses
 * the stored account if there is one. Otherwise it starts an add-account request on an io thread,
 * handles the result on the main thread and builds an Account from the returned name. Subclasses
 * learn the outcome through accountReceived or failToGetAccount.
 */
package ru.jaltatec.app.core.activities

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import ru.jaltatec.app.core.account.AccountUtils
import ru.jaltatec.app.ui.main.general.DnevnikApp

abstract class AccountableActivity : CoreActivity() {

    @Inject
    lateinit var accountManager: AccountManager
    /**
     * Null until an account is found, and set before accountReceived runs.
     */
    var currentAccount: Account? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come before tryToAddAccount, which reads the injected accountManager.
        DnevnikApp.dnevnikAppComponent.inject(this)

        val account = AccountUtils.getStoredAccount(this)
        currentAccount = account
        if (account == null) {
            tryToAddAccount()
        } else {
            accountReceived(account)
        }
    }

    abstract fun accountReceived(account: Account)

    abstract fun failToGetAccount(throwable: Throwable)

    fun tryToAddAccount() {
        compositeDisposable.add(
            AccountUtils.addAccountRx2(
                accountManager,
                "ru.jaltatec.app",
                "full_access",
                this
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bundle ->
                    upgradeAccount(bundle)
                }, { e ->
                    failToGetAccount(e)
                })
        )
    }

    private fun upgradeAccount(bundle: Bundle) {
        val accountName = bundle.getString(AccountManager.KEY_ACCOUNT_NAME)
        // A null or empty name counts as a failure, so no Account is made.
        if (accountName.isNullOrEmpty()) {
            failToGetAccount(Exception("account name or type is empty"))
            return
        }

        val account = Account(accountName, "ru.jaltatec.app")
        currentAccount = account
        accountReceived(account)
    }

}
