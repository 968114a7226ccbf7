/*
 * Checks, once per start, whether the user holds any subscription purchases and records the result
 * before stopping itself. Each start command connects the billing client, or goes straight to the
 * query if the client is already ready. A successful query on the IO scope is written to the
 * settings repository and the subscription state provider. Disconnects are retried up to a limit.
 * Bound components can reach the instance through the binder, and destroying the service cancels
 * pending queries and ends the connection.
 */
package ru.jaltatec.app.core.payments

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.jaltatec.app.core.di.DI
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.ISubscriptionStateProvider

class PaymentStateCheckerService: Service(), BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * Created in onCreate, so the start command, the listeners and getPurchasedSubscriptions rely
     * on onCreate having run first.
     */
    private lateinit var billingClient: BillingClient

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var subscriptionStateProvider: ISubscriptionStateProvider

    /**
     * Counts reconnect attempts since the last successful setup and is reset to zero on an OK
     * setup.
     */
    private var tryToConnectCounter = 0
    /**
     * With 10, the eleventh disconnect in a row without a successful setup ends the service
     * instead of reconnecting.
     */
    private val maxConnectionCount = 10

    companion object {
        const val TAG = "PaymentStateChecker"

        fun start(context: Context) {
            context.startService(Intent(context, PaymentStateCheckerService::class.java))
        }
    }

    private val mBinder = PaymentBinder()
    /**
     * Restricts every purchase query in this service to subscription products.
     */
    private val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
    /**
     * Parents every launched query, so onDestroy can cancel them all with one call.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    override fun onCreate() {
        super.onCreate()
        DI.appComponent.inject(this)

        billingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(this)
            .build()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        connectBillingClient()

        return super.onStartCommand(intent, flags, startId)
    }

    private fun connectBillingClient(){
        // A repeated start on an already connected client skips reconnection and queries at once.
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
        } else {
            onBillingConnectionEstablished()
        }
    }

    inner class PaymentBinder: Binder() {
        /**
         * Lets a bound component reach this instance, for example to call
         * getPurchasedSubscriptions.
         */
        fun getService(): PaymentStateCheckerService = this@PaymentStateCheckerService
    }

    override fun onBind(intent: Intent?): IBinder = mBinder

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any non-OK setup result stops the service without retrying; only disconnects are
        // retried.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            onBillingConnectionEstablished()
            tryToConnectCounter = 0
        } else stopSelf()
    }

    override fun onBillingServiceDisconnected() {
        if (tryToConnectCounter < maxConnectionCount) {
            tryToConnectCounter++
            billingClient.startConnection(this)
        } else {
            billingConnectionLost()
        }
    }

    /**
     * Purchase updates are ignored; stored state changes only through the explicit query below.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {}

    private fun onBillingConnectionEstablished() {
        if (billingClient.isReady) {
            scope.launch {
                val purchasedSubscriptions = billingClient.queryPurchasesAsync(params)
                // On a non-OK query result nothing is written, and the service stops either way.
                if (purchasedSubscriptions.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    val purchases = purchasedSubscriptions.purchasesList
                    // An empty purchase list records false in both the repository and the
                    // provider.
                    settingsRepository.setStorePaymentState(purchases.isNotEmpty())
                    subscriptionStateProvider.updatePlayMarketPaymentState(purchases.isNotEmpty())
                    subscriptionStateProvider.updatePurchasedSubscriptions(purchases)
                }
                stopSelf()
            }
        } else {
            stopSelf()
        }
    }

    /**
     * Unlike onBillingConnectionEstablished, this does not check isReady first and stores nothing.
     */
    suspend fun getPurchasedSubscriptions(): PurchasesResult = billingClient.queryPurchasesAsync(params)

    private fun billingConnectionLost() {
        Log.i(TAG, "billingConnectionLost")
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the job cancels any query coroutine still running, so its writes and its
        // stopSelf may not happen.
        job.cancel()

        // Exceptions from ending the connection are printed and swallowed, so destruction still
        // completes.
        try {
            if (billingClient.isReady) {
                billingClient.endConnection()
            }
        } catch (x: Exception) {
            x.printStackTrace()
        }
    }
}
