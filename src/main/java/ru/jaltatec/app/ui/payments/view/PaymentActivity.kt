/*
 * Hosts a PaymentFragment inside a billing activity. The carousel position travels from the launch
 * intent into the fragment's arguments. The fragment is also stored as the listener, and the
 * activity forwards two billing callbacks to it: connection established and successful purchase.
 * The other billing and account callbacks have empty bodies.
 */
package ru.jaltatec.app.ui.payments.view

import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.android.billingclient.api.Purchase
import ru.jaltatec.app.R
import ru.jaltatec.app.core.payments.BillingActivity

class PaymentActivity : BillingActivity() {
    override val name = "PaymentRootScreen"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 30 and above, content is drawn under the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window?.setDecorFitsSystemWindows(false)
        }

        accountHelper.attachLifecycle(this)
        // The layout is set before openFragment so that R.id.container exists when the fragment
        // replaces it.
        setContentView(R.layout.activity_payment)
        openFragment()
    }

    override fun accountReceived(account: Account) {

    }

    override fun billingConnectionLost() {

    }

    override fun failToGetAccount(throwable: Throwable) {

    }

    private fun openFragment() {
        val bundle = Bundle()
        // If the intent has no position extra, the fragment receives 0.
        bundle.putInt(CAROUSEL_POSITION_KEY, intent.getIntExtra(CAROUSEL_POSITION_KEY, 0))
        // The listener and the hosted fragment are the same object, so the cast below requires
        // PaymentFragment to be both a Fragment and a PaymentListener.
        listener = PaymentFragment().apply {
            arguments = bundle
        }
        supportFragmentManager.beginTransaction()
                .replace(R.id.container, listener as Fragment)
                .commit()
    }

    override fun billingConnectionEstablished(responseCode: Int) {
        // If the listener is still null, this callback is dropped.
        listener?.billingConnectionEstablished(responseCode)
    }

    override fun purchasingError(responseCode: Int) {

    }

    override fun successPurchase(purchases: List<Purchase>) {
        listener?.successPurchase(purchases)
    }

    companion object {
        const val CAROUSEL_POSITION_KEY = "carouselPositionKey"

        /**
         * Called without a position, for example show(context), this sends 0, the same value
         * openFragment falls back to.
         */
        fun show(context: Context, carouselPosition: Int = 0) {
            context.startActivity(Intent(context, PaymentActivity::class.java).apply {
                putExtra(CAROUSEL_POSITION_KEY, carouselPosition)
            })
        }

        fun show(fragment: Fragment, carouselPosition: Int) {
            fragment.startActivity(Intent(fragment.context, PaymentActivity::class.java).apply {
                putExtra(CAROUSEL_POSITION_KEY, carouselPosition)
            })
        }
    }

    interface PaymentListener {
        fun billingConnectionEstablished(responseCode: Int)
        fun successPurchase(purchases: List<Purchase>)
    }

    var listener: PaymentListener? = null
}
