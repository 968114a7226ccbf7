/*
 * Runs the subscription purchase screen. loadSubscriptionInfo gets the two product ids from the
 * server through the repository, and handleSubscriptionInfo passes them on only when both are
 * present. fetchSubscriptionInfoFromMarket then asks the billing client for their SkuDetails,
 * which are shown and stored as monthly, yearly and selected. buy launches the billing flow for
 * the selected SkuDetails, so it depends on that market query having returned. When purchases come
 * back, purchaseSuccessed validates each one with the server and then refreshSubscriptionState
 * reloads the subscription and closes the view. Every Rx chain is added to compositeDisposable.
 */
package ru.jaltatec.app.ui.payments

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.jaltatec.app.core.fragments.NetworkingPresenter
import ru.jaltatec.app.core.networking.responses.AvailableProducts
import ru.jaltatec.app.core.networking.responses.SubscriptionInfoResponse
import ru.jaltatec.app.core.payments.BillingActivity
import ru.jaltatec.app.core.payments.BillingUtils
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.ui.main.general.DnevnikApp

class PaymentPresenter(
    val view: PaymentView,
    val repository: RemotePaymentRepository
) : NetworkingPresenter(view) {

    /**
     * Kotlin runs init blocks and property initializers in textual order, so the nullable fields
     * below are set to null after this injection runs.
     */
    init {
        DnevnikApp.dnevnikAppComponent.inject(this)
    }

    /**
     * Filled by position from the market query result. selectedSky holds the entry that buy
     * purchases.
     */
    private var monthlySky: SkuDetails? = null
    private var yearlySky: SkuDetails? = null
    private var selectedSky: SkuDetails? = null
    private var response: SubscriptionInfoResponse? = null
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    // Percentage saved by paying yearly instead of twelve monthly payments
    private fun calcYearlySubscriptionEconomy(monthlySky: SkuDetails?, yearlySky: SkuDetails?) {
        // Compares the yearly price spread over 12 months with one monthly payment. For example, a
        // monthly price of 100_000_000 micros and a yearly price of 960_000_000 give a monthly
        // cost of 80_000_000 and an economy of (100_000_000 - 80_000_000) / 100_000_000 * 100 =
        // 20.
        val monthlyCost = (yearlySky?.priceAmountMicros ?: 0) / 12.0
        // The expression is computed in Double and divides by 1 when monthlySky is null. toInt
        // truncates, so 19.9 is shown as 19.
        val economy = ((monthlySky?.priceAmountMicros ?: 0) - monthlyCost) / (monthlySky?.priceAmountMicros ?: 1) * 100
        view.showYearlySubscriptionEconomy(economy.toInt())
    }
    private fun fetchSubscriptionInfoFromMarket(availableSubscriptions: AvailableProducts?) {
        // The query needs a connected billing client. Otherwise the view gets an error and nothing
        // is fetched.
        if(view.billingClient.isReady) {
            // Both ids go into a single SUBS query. The callback reads the result by position: the
            // first entry is taken as monthly and the second as yearly.
            val params = SkuDetailsParams
                .newBuilder()
                .setSkusList(
                    mutableListOf(
                        availableSubscriptions?.monthly,
                        availableSubscriptions?.yearly
                    )
                )
                .setType(BillingClient.SkuType.SUBS)
                .build()

            // Runs when the asynchronous query completes. A non-OK response code or an empty list
            // leaves every field and the view unchanged.
            view.billingClient.querySkuDetailsAsync(params) { responseCodeMonthly, skuDetailsMonthly ->
                if (responseCodeMonthly == BillingClient.BillingResponse.OK) {
                    if(skuDetailsMonthly.isNotEmpty()) {
                        showSubscriptions(skuDetailsMonthly)

                        // A selection that is already set survives a repeated query. Only when
                        // nothing is selected does the yearly entry become the default.
                        if(selectedSky == null) {
                            selectedSky = skuDetailsMonthly[1]
                        }

                        monthlySky = skuDetailsMonthly[0]
                        yearlySky = skuDetailsMonthly[1]

                        calcYearlySubscriptionEconomy(monthlySky, yearlySky)
                    }
                }
            }
            view.displayProgress(true)
        }else{
            view.showError(Throwable("billing client is not ready"))
        }
    }


    /**
     * Both ids must be non-null and non-empty before the market is asked. Otherwise the view is
     * told there are no subscriptions.
     */
    private fun handleSubscriptionInfo(response: SubscriptionInfoResponse) {
        this.response = response

        val monthly = response.availableProducts?.monthly
        val yearly = response.availableProducts?.yearly

        if(monthly != null && monthly.isNotEmpty()
            && yearly != null && yearly.isNotEmpty()) {
            fetchSubscriptionInfoFromMarket(response.availableProducts)
        }else{
            view.noAvailableSubscriptions()
        }
    }

    /**
     * A failed load is treated like an empty product list after the error is shown.
     */
    private fun handleSubscriptionInfoError(throwable: Throwable) {
        view.showError(throwable)
        view.noAvailableSubscriptions()
    }

    /**
     * The context must be a BillingActivity. Any other type throws ClassCastException, which
     * purchaseSuccessed catches.
     */
    private fun logToFireBase() {
        firebaseAnalytics
            .setUserProperty(
                "paymentStatus",
                if(BillingUtils.isPaid((view.context as BillingActivity).billingClient)) "purchased" else "notPurchased"
            )
    }

    /**
     * Reloads the subscription through DnevnikApp.instance and uses user id 0 when no user info is
     * stored. doFinally closes the view on success and on failure alike. There is no observeOn, so
     * the callbacks run on an io thread.
     */
    private fun refreshSubscriptionState() {
        compositeDisposable.add(
            DnevnikApp.instance
                .getSubscriptionInfo(
                    Storage.accessToken,
                    Storage.userContext.info?.userId ?: 0L
                )
                .subscribeOn(Schedulers.io())
                .doFinally {
                    view.finish()
                }
                .subscribe(
                    {view.finish()},
                    {it.printStackTrace()}
                )
        )
    }

    // The market list is expected to hold the monthly SKU first and the yearly one second
    private fun showSubscriptions(skuDetailsList: List<SkuDetails?>?) {
        // The list and both entries must be non-null, and get(1) needs at least two entries.
        view.showMonthlySubscription(skuDetailsList?.get(0)!!)
        view.showYearlySubscription(skuDetailsList?.get(1)!!)
    }
    /**
     * selectedSky is set only by the market query or the select methods, so buy must come after
     * one of them.
     */
    fun buy() {
        val params = BillingFlowParams.newBuilder()
            .setSku(selectedSky?.sku)
            .setType(BillingClient.SkuType.SUBS)
            .build()

        BillingUtils.pay(
            "subscriptions",
            view.billingClient,
            view.context as Activity,
            params
        )
    }

    /**
     * The token is read inside the callable, so it is taken at subscription time on the io thread.
     * Each error is handed to retryManager.observeRetry, and the chain is resubscribed whenever
     * the Observable it returns emits.
     */
    fun loadSubscriptionInfo() {
        compositeDisposable.add(
            SingleFromCallable(
                { Storage.accessToken }
            ).flatMap { token ->
                repository.getSubscriptionInfo(
                    token,
                    Storage.userContext.info?.userId ?: 0L
                )
            }
                .subscribeOn(
                    Schedulers.io()
                )
                .retryWhen(
                    { errors ->
                        errors.flatMap { error ->
                            retryManager.observeRetry(error)
                        }
                    }
                )
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.displayProgress(true)
                }
                .doFinally {
                    view.displayProgress(false)
                }
                .subscribe({ response ->
                    handleSubscriptionInfo(response)
                }, { error ->
                    handleSubscriptionInfoError(error)
                })
        )
    }

    /**
     * Each purchase starts its own validation. On success it also starts its own refresh, and each
     * refresh finishes the view. A null list validates nothing but still logs to analytics.
     */
    fun purchaseSuccessed(purchases: List<Purchase>?) {
        purchases?.forEach { purchase ->
            val sku = purchase.sku
            val token = purchase.purchaseToken

            // Sends the sku and purchase token with the stored access token. A failure is only
            // printed, and the subscription is not refreshed.
            compositeDisposable.add(
                api.validatePayment(Storage.accessToken, sku, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        view.displayProgress(true)
                    }
                    .doFinally {
                        view.displayProgress(false)
                    }
                    .subscribe(
                        { refreshSubscriptionState() },
                        { it.printStackTrace() }
                    )
            )
        }

        // Runs straight after the validations are started, not after they finish. Any exception,
        // such as one from the context cast, is printed and swallowed.
        try {
            logToFireBase()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * monthlySky stays null until the market query returns, so selecting before then sets the
     * selection to null.
     */
    fun selectMonthSubscription() {
        selectedSky = monthlySky
    }

    fun selectYearSubscription() {
        selectedSky = yearlySky
    }
}
