/*
 * Thin presenter whose only job is to forward a purchase request, with its type, client, activity
 * and flow parameters, to BillingUtils.pay.
 */
package ru.jaltatec.app.ui.payments

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import ru.jaltatec.app.core.payments.BillingUtils

class PayFragmentPresenter {
    fun makePurchase(type: String, activity: Activity, client: BillingClient, params: BillingFlowParams) {
        BillingUtils.pay(type, client, activity, params)
    }
}
