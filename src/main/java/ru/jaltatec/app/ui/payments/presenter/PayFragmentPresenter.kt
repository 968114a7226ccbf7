/*
 * Hands a purchase request straight to BillingUtils.pay without keeping state.
 */
package ru.jaltatec.app.ui.payments.presenter

import android.app.Activity

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams

import ru.jaltatec.app.core.payments.BillingUtils

class PayFragmentPresenter {
    fun makePurchase(type: String, activity: Activity, client: BillingClient, params: BillingFlowParams) {
        // BillingUtils.pay takes the client before the activity, the reverse of this method's
        // parameter order.
        BillingUtils.pay(type, client, activity, params)
    }
}
