/*
 * Drives the menu screen. It loads the user context with the stored access token, caches it, picks
 * a selected person and hands the result to the view. It also validates purchased subscriptions
 * with the server, redraws user data when the current user's avatar changes, and logs out by
 * clearing local chat data while unregistering the push token. Each network single retries through
 * retryManager, delivers results on the main thread and is kept in compositeDisposable so the
 * parent presenter can dispose it.
 */
package ru.jaltatec.app.ui.main.sections.menu.presenters

import android.accounts.Account
import com.android.billingclient.api.Purchase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.core.account.AccountUtils
import ru.jaltatec.app.core.fragments.NetworkingPresenter
import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.Avatar
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.networking.responses.UserContextResponse
import ru.jaltatec.app.core.payments.BillingActivity
import ru.jaltatec.app.core.payments.BillingUtils
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.ui.main.sections.menu.repositories.MenuLocalRepository
import ru.jaltatec.app.ui.main.sections.menu.repositories.MenuRemoteRepository
import ru.jaltatec.app.ui.main.sections.menu.views.MenuFragmentView

class MenuFragmentPresenter(view: MenuFragmentView, private val remoteRepository: MenuRemoteRepository,
                            private val localRepository: MenuLocalRepository) : NetworkingPresenter(view) {

    /**
     * Set from the stored account when a view with a non-null context attaches, and null
     * otherwise.
     */
    var account: Account? = null

    private var view: MenuFragmentView? = view

    override fun onAttachView(view: CoreView?) {
        // A null view or a MenuFragmentView is accepted. Any other CoreView is ignored, which
        // leaves both view and account unchanged.
        if (view == null || view is MenuFragmentView) {
            this.view = view as MenuFragmentView?

            account = if (view != null && view.getContext() != null) {
                AccountUtils.getStoredAccount(view.getContext()!!)
            } else {
                null
            }
        }
    }

    fun loadUserContext() {
        // The token is read inside fromCallable, so it is fetched at subscription and again on
        // every retry. Progress is hidden in doFinally after success, error or disposal.
        compositeDisposable.add(
            Single
                .fromCallable { Storage.getAccessToken() }
                .flatMap { remoteRepository.getUserContext(it) }
                .subscribeOn(Schedulers.io())
                .retryWhen { flowable -> flowable.flatMap { retryManager.observeRetry(it) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(_progress = true) }
                .doFinally { view?.displayProgress(_progress = false) }
                .subscribe({ handleUserContext(it) }, { handleUserContextError(it) })
        )
    }

    private fun handleUserContext(userContext: UserContextResponse) {
        // The context is cached before the selected person is resolved, so Storage is current
        // before the view redraws.
        Storage.storeUserContext(userContext)

        setOrUpdateCurrentPerson(userContext)

        view?.displayUserData(userContext)
    }

    private fun setOrUpdateCurrentPerson(userContext: UserContextResponse) {
        // Persons with a reporting period are preferred. For example, given [A without a period, B
        // with one], only [B] is used. If no person has a period, the full list is used.
        val personsWithReportingPeriods = userContext
            .contextPersons
            ?.filter { it.hasReportingPeriod() }

        val persons = if (personsWithReportingPeriods.isNullOrEmpty()) {
            userContext.contextPersons!!
        } else {
            personsWithReportingPeriods
        }

        if (persons.isNotEmpty()) {
            setCurrentPerson(persons)
        }
    }

    private fun setCurrentPerson(persons: List<ContextPerson>) {
        val currentPerson = Storage.getSelectedPerson()

        // A stored selection is kept only if it equals (==) one of the candidates. Otherwise, or
        // when nothing is stored, the first candidate becomes selected.
        if (currentPerson?.personId != null) {
            val contextPerson = persons.filter { it == currentPerson }.firstOrNull()

            if (contextPerson == null) {
                Storage.rememberSelectedPerson(persons.first())
            }
        } else {
            val firstPerson = persons.first()
            Storage.rememberSelectedPerson(firstPerson)
        }
    }

    private fun handleUserContextError(throwable: Throwable) {
        view?.showError(throwable)
    }

    fun refreshSubscriptionInfo() {
        // Does nothing unless the view's context is a BillingActivity that supplies the billing
        // client.
        if (view?.context != null && view?.context is BillingActivity) {
            val billingClient = (view?.context as BillingActivity).billingClient
            // Each purchased subscription is validated in its own request.
            val subscriptions = BillingUtils.getPurchasedSubscriptions(billingClient)
            subscriptions.forEach {
                validatePurchase(it)
            }
        }
    }

    fun avatarChanged(avatar: Avatar) {
        val userContext = Storage.getUserContext()

        // Redraws only when the avatar belongs to the cached user, and uses the stored context
        // rather than fetching a new one.
        if (userContext.info?.userId == avatar.userId) {
            view?.displayUserData(userContext)
        }
    }

    private fun validatePurchase(purchase: Purchase) {
        compositeDisposable.add(
            Single
                .fromCallable { Storage.getAccessToken() }
                .flatMap { remoteRepository.validatePayment(it, purchase.sku, purchase.purchaseToken) }
                .subscribeOn(Schedulers.io())
                .retryWhen { flowable -> flowable.flatMap { retryManager.observeRetry(it) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(_progress = true) }
                .doFinally { view?.displayProgress(_progress = false) }
                .subscribe( { }, { handleSubscriptionError(it) } )
        )
    }

    fun logOut() {
        // Chat data is cleared on the io thread once the zip subscribes.
        val removeChatDataSingle = Single.fromCallable { removeChatData() }
        val unregisterPushTokenSingle = Single.fromCallable { Storage.getAccessToken() }
            .flatMap { remoteRepository.unregisterPushToken(it).toSingleDefault("") }
            .retryWhen { flowable -> flowable.flatMap { retryManager.observeRetry(it) } }

        val singlesToZip = listOf(removeChatDataSingle, unregisterPushTokenSingle)

        // The zip waits for both tasks. Because the error consumer is empty and doFinally calls
        // view.logOut, the view logs out whether the server call succeeds or fails.
        compositeDisposable.add(
            Single
                .zip(singlesToZip) { }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(_progress = true) }
                .doFinally {
                    view?.displayProgress(_progress = false)
                    view?.logOut()
                }
                .subscribe( { }, { } )
        )
    }

    private fun handleSubscriptionError(throwable: Throwable?) {
        throwable?.printStackTrace()
    }

    private fun removeChatData() {
        localRepository.clearAll()
    }
}
