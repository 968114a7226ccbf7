package ru.jaltatec.core.utils

import com.android.billingclient.api.Purchase
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.core.repository.SettingsRepository

interface ISubscriptionStateProvider {

    /**
     * @return состояние оплаты на основе данных из репозитория и состояния подписок из Play маркета
     */
    val paymentState: Boolean

    /**
     * A BehaviorSubject replays its latest list, so subscribers that join late still see the
     * current purchases.
     */
    var purchasedSubscriptionsSubject: BehaviorSubject<List<Purchase>>

    /**
     * New subscribers receive the most recent payment state immediately, with no need to wait for
     * the next update.
     */
    var subscriptionStateSubject: BehaviorSubject<Boolean>

    /**
     * Установка репозитория настроек, сразу проверяется состояние оплаты
     */
    fun init(settingsRepository: SettingsRepository): ISubscriptionStateProvider

    /**
     * Установка состояния оплаты из [SettingsRepository]
     */
    fun updateBackendPaymentState(backendSubscription: Boolean)

    /**
     * Установка состояния подписки
     *
     * @param storeSubscription - true, если подписка действительна
     */
    fun updatePlayMarketPaymentState(storeSubscription: Boolean)

    /**
     * Установка списка приобретённых подписок
     *
     * @param storeSubscriptions - список информации по приобретённым подпискам
     */
    fun updatePurchasedSubscriptions(storeSubscriptions: List<Purchase>)

}
