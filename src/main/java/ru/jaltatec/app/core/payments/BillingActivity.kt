/*
 * A base activity that gets a device account through the account manager and hands the result to
 * the subclass through accountReceived or failToGetAccount. It also starts the payment state
 * checker service on every create. tryToAddAccount runs the add-account flow on the io scheduler
 * and delivers the result on the main thread. upgradeAccount then turns the returned bundle into
 * an Account of the app's type and stores it in currentAccount before calling the subclass.
 */
package ru.jaltatec.app.core.payments

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.jaltatec.app.core.account.AccountUtils
import ru.jaltatec.app.core.activities.CoreActivity

/**
 * An account-aware activity with a store billing client. The client is built but never connected
 * to a store, so purchases read as none (unpaid).
 */
abstract class BillingActivity : CoreActivity(), PurchasesUpdatedListener {

    /**
     * Must be injected before tryToAddAccount runs, or the lateinit read throws.
     */
    @Inject
    lateinit var accountManager: AccountManager

    var currentAccount: Account? = null

    /**
     * Built on first access only, with this activity registered as the purchases listener.
     */
    val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }

    abstract fun accountReceived(account: Account)

    abstract fun failToGetAccount(throwable: Throwable)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PaymentStateCheckerService.start(this)
    }

    fun tryToAddAccount() {
        compositeDisposable.add(
            AccountUtils.addAccountRx2(
                accountManager,
                AccountUtils.ACCOUNT_TYPE,
                AccountUtils.AUTH_TOKEN_TYPE,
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
        // A missing or empty name is reported as a failure, and currentAccount keeps its earlier
        // value.
        if (accountName.isNullOrEmpty()) {
            failToGetAccount(Exception("account name or type is empty"))
            return
        }
        val account = Account(accountName, AccountUtils.ACCOUNT_TYPE)
        // Set before the callback, so accountReceived can already read currentAccount.
        currentAccount = account
        accountReceived(account)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
    }
}
