/*
 * Screen contract that PaymentPresenter drives. It supplies the billing client and receives the
 * two SKUs, the yearly saving percentage and the no-subscriptions state.
 */
package ru.jaltatec.app.ui.payments

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import ru.jaltatec.app.core.fragments.CoreView

interface PaymentView : CoreView {

    fun noAvailableSubscriptions()
    val billingClient: BillingClient
    fun showYearlySubscriptionEconomy(economy: Int)
    fun showMonthlySubscription(sky: SkuDetails)
    fun showYearlySubscription(sky: SkuDetails)

}
