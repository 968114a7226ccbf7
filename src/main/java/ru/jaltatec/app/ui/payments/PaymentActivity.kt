/*
 * Subscription purchase screen: onCreate builds a PaymentPresenter with a RemotePaymentRepository
 * and wires the tariff, pay, refresh and close clicks to it. The presenter replies through the
 * PaymentView callbacks, which show prices, the yearly saving, progress and errors. Billing
 * callbacks inherited from BillingActivity drive the loading: subscription info is requested once
 * the billing connection reports code 0, and successful purchases are passed back to the
 * presenter.
 */
package ru.jaltatec.app.ui.payments

import android.accounts.Account
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.util.TypedValue
import android.view.View
import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import java.util.Currency
import kotlinx.android.synthetic.main.activity_payment_1.*
import ru.jaltatec.app.R
import ru.jaltatec.app.core.payments.BillingActivity
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.general.DnevnikApp

class PaymentActivity : BillingActivity(), PaymentView {

    /**
     * Assigned in onCreate before initViews runs, so every click handler finds it set; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: PaymentPresenter
    /**
     * Returns the activity itself, so the presenter gets its Context through this view.
     */
    override fun getContext(): Context? = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_1)
        presenter = PaymentPresenter(this, RemotePaymentRepository())
        initViews()
    }

    private fun initViews() {
        // Each tariff click highlights its own container and clears the other, so only one looks
        // chosen, then tells the presenter which one was picked.
        month_tariff_container.setOnClickListener {
            setMonthContainerSelected(true)
            setYearContainerSelected(false)
            presenter.selectMonthSubscription()
            Log.logViewAction(javaClass, it)
        }
        year_tariff_container.setOnClickListener {
            setYearContainerSelected(true)
            setMonthContainerSelected(false)
            presenter.selectYearSubscription()
            Log.logViewAction(javaClass, it)
        }
        payButton.setOnClickListener {
            presenter.buy()
            Log.logViewAction(javaClass, it)
        }
        // The free-trial label appears only when trialAlreadyUsed is exactly false; a null
        // anywhere in the chain, such as no subscription info yet, falls through to the
        // start-subscription label. The label is set once here and not refreshed later.
        payButton.text = if (DnevnikApp.getInstance().subscriptionInfo?.userInfo?.subscriptionState?.trialAlreadyUsed == false){
            getString(R.string.try_one_month_free)
        } else {
            getString(R.string.start_subscription)
        }
        close_icon.setOnClickListener {
            finish()
            Log.logViewAction(javaClass, it)
        }
        refreshButton.setOnClickListener {
            presenter.loadSubscriptionInfo()
            Log.logViewAction(javaClass, it)
        }
    }

    /**
     * Swaps the background drawable. On API 21 and up it also sets elevation to 8dp when selected
     * and 0 otherwise, converted to pixels with the display metrics; older devices get only the
     * background change.
     */
    private fun setMonthContainerSelected(isSelected: Boolean) {
        month_tariff_container.background =
            ContextCompat.getDrawable(
                this,
                if (isSelected)
                    R.drawable.selected_tarif_background
                else
                    R.drawable.tarif_background
            )
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            month_tariff_container.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (isSelected) 8F else 0F, resources.displayMetrics)
        }
    }

    /**
     * Same styling as the month tariff, but saleTextView is styled too, so the savings badge
     * lights up with the yearly tariff.
     */
    private fun setYearContainerSelected(isSelected: Boolean) {
        year_tariff_container.background =
            ContextCompat.getDrawable(
                this,
                if (isSelected)
                    R.drawable.selected_tarif_background
                else
                    R.drawable.tarif_background
            )
        saleTextView.background =
            ContextCompat.getDrawable(
                this,
                if (isSelected)
                    R.drawable.selected_tarif_background
                else
                    R.drawable.tarif_background
            )
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            year_tariff_container.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (isSelected) 8F else 0F, resources.displayMetrics)
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            saleTextView.elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, if (isSelected) 8F else 0F, resources.displayMetrics)
        }
    }


    override fun showMonthlySubscription(sky: SkuDetails) {
        val currency = Currency.getInstance(sky.priceCurrencyCode)
        // priceAmountMicros is the price in millionths, so 199000000 micros shows as 199 followed
        // by the symbol for the ISO currency code.
        month_tariff_price.text = getString(R.string.price_by_month, "${Math.round(sky.priceAmountMicros.toDouble() / 1000000)} ${currency.symbol}")
        // Either price callback is enough to leave the error state and show the purchase controls.
        payGroup.visibility = View.VISIBLE
        loadingErrorContainer.visibility = View.GONE
    }

    override fun showYearlySubscription(sky: SkuDetails) {
        val currency = Currency.getInstance(sky.priceCurrencyCode)
        // Divides the yearly price by 12 to show a monthly figure: 1990000000 micros / 12000000 =
        // 165.83, rounded to 166. The full yearly price string from SkuDetails goes into the
        // description.
        year_tariff_price.text = getString(R.string.price_by_month, "${Math.round(sky.priceAmountMicros.toDouble() / (1000000 * 12))} ${currency.symbol}")
        year_description.text = getString(R.string.when_pay_by_year, sky.price)
        payGroup.visibility = View.VISIBLE
        loadingErrorContainer.visibility = View.GONE
    }

    override fun showYearlySubscriptionEconomy(economy: Int) {
        saleTextView.text = getString(R.string.economy_n, economy)
    }

    override fun noAvailableSubscriptions() {
        // Hides the purchase controls and shows the error container instead.
        payGroup.visibility = View.GONE
        loadingErrorContainer.visibility = View.VISIBLE
    }

    override fun displayProgress(status: Boolean) {
        progress.visibility = if (status) View.VISIBLE else View.GONE
    }

    override fun showError(throwable: Throwable) {
        Toast.makeText(this, throwable.localizedMessage, Toast.LENGTH_SHORT).show()
    }

    override fun accountReceived(account: Account) {

    }

    override fun failToGetAccount(throwable: Throwable) {

    }

    /**
     * The purchase list may be null and is passed on unchanged.
     */
    override fun successPurchase(purchases: List<Purchase>?) {
        presenter.purchaseSuccessed(purchases)

    }

    override fun purchasingError(responseCode: Int) {

    }

    override fun billingConnectionEstablished(responseCode: Int) {
        // 0 means the billing connection was set up successfully
        if (responseCode == 0) {
            // Any other code leaves the screen without prices until refreshButton calls
            // loadSubscriptionInfo again.
            presenter.loadSubscriptionInfo()
        }
    }

    override fun billingConnectionLost() {
    }

    companion object {
        /**
         * Launches this screen with an explicit intent that carries no extras.
         */
        fun show(context: Context) {
            context.startActivity(Intent(context, PaymentActivity::class.java))
        }
    }
}
