package ru.jaltatec.app.core.payments

import com.android.billingclient.api.Purchase
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.ISubscriptionStateProvider

/**
 * Paid when the server or the store says the subscription is active. Starts from the states kept
 * in the settings.
 */
class SubscriptionStateProvider : ISubscriptionStateProvider {

    private var backendSubscription = false
    private var storeSubscription = false

    override val paymentState: Boolean
        get() = backendSubscription || storeSubscription

    override var purchasedSubscriptionsSubject: BehaviorSubject<List<Purchase>> = BehaviorSubject.createDefault(emptyList())

    override var subscriptionStateSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun init(settingsRepository: SettingsRepository): ISubscriptionStateProvider {
        backendSubscription = settingsRepository.getBackendPaymentState()
        storeSubscription = settingsRepository.getStorePaymentState()
        subscriptionStateSubject.onNext(paymentState)
        return this
    }

    override fun updateBackendPaymentState(backendSubscription: Boolean) {
        this.backendSubscription = backendSubscription
        subscriptionStateSubject.onNext(paymentState)
    }

    override fun updatePlayMarketPaymentState(storeSubscription: Boolean) {
        this.storeSubscription = storeSubscription
        subscriptionStateSubject.onNext(paymentState)
    }

    override fun updatePurchasedSubscriptions(storeSubscriptions: List<Purchase>) {
        purchasedSubscriptionsSubject.onNext(storeSubscriptions)
    }
}
