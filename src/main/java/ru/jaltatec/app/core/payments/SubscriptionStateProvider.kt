package ru.jaltatec.app.core.payments

import com.android.billingclient.api.Purchase
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.ISubscriptionStateProvider

/**
 * Paid when the server or the store says the subscription is active. Starts from the states kept
 * in the settings. The app graph makes a new provider for each holder, so the state is the
 * process's and every provider shows the same one; the state subject emits when the state changes.
 */
class SubscriptionStateProvider : ISubscriptionStateProvider {

    override val paymentState: Boolean
        get() = backendSubscription || storeSubscription

    override var purchasedSubscriptionsSubject: BehaviorSubject<List<Purchase>>
        get() = purchases
        set(value) { purchases = value }

    override var subscriptionStateSubject: BehaviorSubject<Boolean>
        get() = state
        set(value) { state = value }

    override fun init(settingsRepository: SettingsRepository): ISubscriptionStateProvider {
        backendSubscription = settingsRepository.getBackendPaymentState()
        storeSubscription = settingsRepository.getStorePaymentState()
        publishState()
        return this
    }

    override fun updateBackendPaymentState(backendSubscription: Boolean) {
        Companion.backendSubscription = backendSubscription
        publishState()
    }

    override fun updatePlayMarketPaymentState(storeSubscription: Boolean) {
        Companion.storeSubscription = storeSubscription
        publishState()
    }

    override fun updatePurchasedSubscriptions(storeSubscriptions: List<Purchase>) {
        purchases.onNext(storeSubscriptions)
    }

    private fun publishState() {
        if (state.value != paymentState) state.onNext(paymentState)
    }

    private companion object {
        var backendSubscription = false
        var storeSubscription = false
        var purchases: BehaviorSubject<List<Purchase>> = BehaviorSubject.createDefault(emptyList())
        var state: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    }
}
