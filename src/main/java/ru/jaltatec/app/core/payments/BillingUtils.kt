package ru.jaltatec.app.core.payments

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

/**
 * Store purchase checks. There is no store connection here, so nothing is purchased and the
 * subscription reads as unpaid.
 */
object BillingUtils {

    fun getPurchasedSubscriptions(billingClient: BillingClient?): List<Purchase> = emptyList()

    fun isPaid(billingClient: BillingClient?): Boolean =
        getPurchasedSubscriptions(billingClient).any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
}
