/*
 * Lists what PaymentPresenter can ask of the payment screen: show the carousel, the subscription
 * details and pay button built from SkuDetails, report billing and purchase errors, start the
 * billing flow with a ready BillingClient and params, warn about account hold, and close. It also
 * exposes screenType and utmCampaign for the presenter to read, and as a MetricsScreen it takes
 * part in analytics.
 */
package ru.jaltatec.app.ui.payments.view

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.app.ui.payments.data.CarouselItem
import ru.jaltatec.core.networking.models.FullScreenBannerInfo
import ru.jaltatec.core_ui.CoreView

/**
 * Contract between PaymentPresenter and the payment screen.
 */
interface PaymentView : CoreView, MetricsScreen {

    val screenType: String

    val utmCampaign: String

    fun displayAdditionalInfoView(link: String?)

    fun showCarousel(carouselItems: List<CarouselItem>)

    fun showPurchaseError(responseCode: Int)

    fun logError(responseCode: Int, userId: Long)

    fun showBillingConnectionError()

    fun showYearlySubscriptionDetails(sky: SkuDetails, trialWasUsed: Boolean)

    fun showMonthlySubscriptionDetails(sky: SkuDetails, trialWasUsed: Boolean)

    fun showYearlySubscriptionEconomy(economy: Int)

    fun showPayButton(
        yearlySky: SkuDetails?,
        monthlySky: SkuDetails?,
        selectedSky: SkuDetails?,
        trialWasUsed: Boolean
    )

    fun closeSelf()

    fun showFullScreenBanner(fullScreenBannerInfo: FullScreenBannerInfo)

    fun launchBilling(billingClient: BillingClient, subscriptionParams: BillingFlowParams)

    fun showAccountHoldWarning()
}
