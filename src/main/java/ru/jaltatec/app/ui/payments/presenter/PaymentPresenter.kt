/*
 * Runs the subscription purchase screen between the server, the Play Billing client and
 * PaymentView. onAttachView starts the billing connection and the server load together. The store
 * query needs both a stored response and a ready client, and the billing setup callback replays
 * the stored response, so whichever of the two finishes last starts the query. Store results fill
 * the monthly, yearly and selected SkuDetails that the pay button and buySubscription read.
 * Completed purchases arrive in onPurchasesUpdated, and each sku is validated with the server
 * before the screen closes. Billing, store and page callbacks are posted to the main thread before
 * they touch state or the view.
 */
package ru.jaltatec.app.ui.payments.presenter

import android.content.Context
import android.os.Bundle
import android.webkit.JavascriptInterface
import androidx.lifecycle.Lifecycle
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.JsonConverter
import ru.jaltatec.app.ui.payments.data.CarouselItem
import ru.jaltatec.app.ui.payments.repository.PaymentRepository
import ru.jaltatec.app.ui.payments.view.PaymentView
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.SubscriptionInfoResponse
import ru.jaltatec.core.networking.models.FullScreenBanner
import ru.jaltatec.core.networking.models.FullScreenBannerInfo
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider

/**
 * Drives the subscription screen: loads the product ids and slides from the server, queries the
 * store for their details, starts the purchase flow and validates completed purchases. With no
 * store on the device the billing connection fails and nothing can be bought.
 */
class PaymentPresenter(
    val repository: PaymentRepository,
    val retryManager: RetryManager,
    val settingsRepository: SettingsRepository,
    val applicationContext: Context,
    val jsonConverter: JsonConverter,
    val contextPersonProvider: IContextPersonProvider,
    val analytics: Analytics
) : BasePresenter<PaymentView>(), PurchasesUpdatedListener {

    /**
     * Store details for the two product ids, filled by fetchSubscriptionInfoFromMarket.
     * selectedSky is the one the next purchase uses.
     */
    private var monthlySky: SkuDetails? = null
    private var yearlySky: SkuDetails? = null
    private var selectedSky: SkuDetails? = null
    /**
     * Last server response, kept so that billing setup can replay it and trialWasUsed can read it.
     */
    private var response: SubscriptionInfoResponse? = null
    /**
     * URL set by cacheUrl. On a later attach it is shown in place of the user context link.
     */
    private var cachedUrl: String? = null
    /**
     * Experiment ids already reported during this presenter's life.
     */
    private val shownBanners = mutableSetOf<String>()

    /**
     * Created on first use with this presenter as the purchases listener, so purchase results come
     * to onPurchasesUpdated.
     */
    private val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(applicationContext)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    /**
     * False when no response has loaded yet or when the trial flag is missing.
     */
    private val trialWasUsed: Boolean
        get() = response?.userInfo?.subscriptionState?.trialAlreadyUsed == true

    override fun onAttachView(view: PaymentView, viewLifecycle: Lifecycle) {
        super.onAttachView(view, viewLifecycle)
        val link = settingsRepository.getUserContext()?.additionalInfoLink?.androidLink
        // A cached URL wins over the user context link; both may be null.
        view.displayAdditionalInfoView(cachedUrl ?: link)
        connectBilling()
        loadSubscriptionInfo()
    }

    private fun connectBilling() {
        // A client that is already connected is not reconnected. On a re-attach,
        // loadSubscriptionInfo alone then starts the store query.
        if (billingClient.isReady) return
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                AndroidSchedulers.mainThread().scheduleDirect {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Setup may finish after the server response has arrived. Replaying the
                        // response here starts the store query that handleSubscriptionInfo skipped
                        // while the client wasn't ready.
                        response?.let { handleSubscriptionInfo(it) }
                    } else {
                        view?.showBillingConnectionError()
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                AndroidSchedulers.mainThread().scheduleDirect {
                    view?.showBillingConnectionError()
                }
            }
        })
    }

    private fun loadSubscriptionInfo() {
        // Without a stored user id nothing loads and no progress is shown.
        val userId = settingsRepository.userId ?: return
        // Each error goes through retryManager.observeRetry. A value it emits resubscribes to the
        // request, and an error it emits ends the chain in showError.
        compositeDisposable.add(
            repository.getSubscriptionInfo(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen { errors -> errors.flatMap { retryManager.observeRetry(it) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .subscribe({ response ->
                    handleSubscriptionInfo(response)
                }, { error ->
                    view?.showError(error)
                })
        )
    }

    private fun handleSubscriptionInfo(response: SubscriptionInfoResponse) {
        this.response = response
        // Null entries in the slide list are dropped, and an empty result leaves the current
        // carousel as it is.
        val carouselItems = response.slides.orEmpty().filterNotNull().map { CarouselItem.fromSlide(it) }
        if (carouselItems.isNotEmpty()) {
            view?.showCarousel(carouselItems)
        }
        val monthly = response.availableProducts?.monthly
        val yearly = response.availableProducts?.yearly
        // The store is queried only when both product ids are known and the store is connected
        if (!monthly.isNullOrEmpty() && !yearly.isNullOrEmpty() && billingClient.isReady) {
            fetchSubscriptionInfoFromMarket(monthly, yearly)
        }
    }

    private fun fetchSubscriptionInfoFromMarket(monthly: String, yearly: String) {
        val params = SkuDetailsParams
            .newBuilder()
            .setSkusList(listOf(monthly, yearly))
            .setType(BillingClient.SkuType.SUBS)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            AndroidSchedulers.mainThread().scheduleDirect {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isNullOrEmpty()) {
                    // Each SkuDetails is matched by its sku string. An id the store didn't return
                    // stays null, and its card isn't shown.
                    monthlySky = skuDetailsList.firstOrNull { it.sku == monthly }
                    yearlySky = skuDetailsList.firstOrNull { it.sku == yearly }
                    // Yearly is preselected only while nothing is chosen, so a reload keeps the choice
                    if (selectedSky == null) {
                        // When the store lacks the yearly product, monthly becomes the default.
                        selectedSky = yearlySky ?: monthlySky
                    }
                    monthlySky?.let { view?.showMonthlySubscriptionDetails(it, trialWasUsed) }
                    yearlySky?.let { view?.showYearlySubscriptionDetails(it, trialWasUsed) }
                    calcYearlySubscriptionEconomy(monthlySky, yearlySky)
                    showPayButton()
                } else {
                    view?.showPurchaseError(billingResult.responseCode)
                }
            }
        }
    }

    // Percentage saved by paying yearly instead of twelve monthly payments
    private fun calcYearlySubscriptionEconomy(monthlySky: SkuDetails?, yearlySky: SkuDetails?) {
        // Prices are in micros, and dividing the yearly price by 12 gives the per-month cost of
        // the yearly plan. For example, yearly 1,200,000,000 and monthly 150,000,000 give
        // 100,000,000 per month, and (150 − 100) / 150 × 100 = 33.3, shown as 33 because toInt
        // truncates.
        val monthlyCost = (yearlySky?.priceAmountMicros ?: 0) / 12.0
        val economy = ((monthlySky?.priceAmountMicros ?: 0) - monthlyCost) / (monthlySky?.priceAmountMicros ?: 1) * 100
        view?.showYearlySubscriptionEconomy(economy.toInt())
    }

    private fun showPayButton() {
        view?.showPayButton(yearlySky, monthlySky, selectedSky, trialWasUsed)
    }

    fun selectMonthSubscription() {
        // Before the store answers, monthlySky is null, so the selection is cleared and the pay
        // button is left as it was.
        selectedSky = monthlySky
        if (selectedSky != null) showPayButton()
    }

    fun selectYearSubscription() {
        selectedSky = yearlySky
        if (selectedSky != null) showPayButton()
    }

    /**
     * A subscription on hold in the store is warned about before a new purchase.
     */
    fun checkAccountOnHoldAndBuySubscription() {
        // A missing response counts as not on hold and goes straight to buySubscription.
        if (response?.userInfo?.accountHold() == true) {
            view?.showAccountHoldWarning()
        } else {
            buySubscription()
        }
    }

    fun buySubscription() {
        val sky = selectedSky
        // A null selection, meaning no store details yet, and a disconnected client are both
        // reported as a billing connection error.
        if (sky == null || !billingClient.isReady) {
            view?.showBillingConnectionError()
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setSkuDetails(sky)
            .build()
        // The view launches the flow, because BillingClient.launchBillingFlow takes an Activity.
        // The outcome comes back through onPurchasesUpdated.
        view?.launchBilling(billingClient, params)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        AndroidSchedulers.mainThread().scheduleDirect {
            // A user cancel and any store error take the else branch, as does an OK result with a
            // null list.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                purchaseSucceeded(purchases)
            } else {
                view?.showPurchaseError(billingResult.responseCode)
                view?.logError(billingResult.responseCode, settingsRepository.userId ?: 0L)
            }
        }
    }

    private fun purchaseSucceeded(purchases: List<Purchase>) {
        // Each sku of each purchase is validated separately. Every success logs that sku and calls
        // closeSelf.
        purchases.forEach { purchase ->
            purchase.skus.forEach { sku ->
                compositeDisposable.add(
                    repository.validatePayment(sku, purchase.purchaseToken)
                        .subscribeOn(Schedulers.io())
                        .retryWhen { errors -> errors.flatMap { retryManager.observeRetry(it) } }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { view?.displayProgress(true) }
                        .doFinally { view?.displayProgress(false) }
                        .subscribe({
                            logPurchase(sku)
                            view?.closeSelf()
                        }, {
                            view?.showError(it)
                        })
                )
            }
        }
    }

    private fun logPurchase(sku: String) {
        // The analytics event carries the sku along with the view's screen type and campaign;
        // those two are null when no view is attached.
        val bundle = Bundle().apply {
            putString("sku", sku)
            putString("screenType", view?.screenType)
            putString("utmCampaign", view?.utmCampaign)
        }
        analytics.logPurchase(bundle)
    }

    fun cacheUrl(url: String) {
        cachedUrl = url
    }

    fun getJsHandler(): Any = PaymentJsHandler()

    /**
     * Functions the additional info page calls through window.MobileFunction.
     */
    inner class PaymentJsHandler {
        // WebView calls these methods on its own background thread, so each one posts its work to
        // the main thread before touching the view.
        @JavascriptInterface
        fun closeWebView() {
            AndroidSchedulers.mainThread().scheduleDirect { view?.closeSelf() }
        }

        @JavascriptInterface
        fun buySubscription() {
            // A purchase started from the page still passes the account hold check first.
            AndroidSchedulers.mainThread().scheduleDirect { this@PaymentPresenter.checkAccountOnHoldAndBuySubscription() }
        }
    }

    fun checkFullScreenBannerShownTrigger(trigger: FullScreenBanner.ShownTrigger) {
        val fullScreenBannerInfo = settingsRepository.getUserContext()?.fullScreenBanner
        // Shown only when the trigger name matches and the banner image is already preloaded
        if (fullScreenBannerInfo?.banner != null
            && fullScreenBannerInfo.banner.triggerToShow == trigger.name
            && settingsRepository.getFullScreenBannerImagePreloaded(fullScreenBannerInfo.banner.image.orEmpty())
        ) {
            showFullScreenBanner(fullScreenBannerInfo)
        }
    }

    private fun showFullScreenBanner(fullScreenBannerInfo: FullScreenBannerInfo) {
        // A banner without an experiment id is never shown.
        val bannerExperimentId = fullScreenBannerInfo.experimentId ?: return
        // add returns false for an id already in the set, so a repeated trigger in this
        // presenter's life neither tracks nor shows the banner again.
        if (shownBanners.add(bannerExperimentId)) {
            // Tracking errors are swallowed, and the banner is shown without waiting for the call.
            compositeDisposable.add(
                repository.trackFullScreenBannerShown(bannerExperimentId)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, {})
            )
            view?.showFullScreenBanner(fullScreenBannerInfo)
        }
    }

    override fun destroy() {
        super.destroy()
        // Ends the store connection when the presenter is destroyed.
        billingClient.endConnection()
    }
}
