/*
 * Drives the profile screen by loading the user context whenever the context person or a refresh
 * trigger changes, storing it, choosing the current person and pushing the data to the attached
 * ProfileView. Subscriptions made in init and all one-off requests go into compositeDisposable and
 * live until onCleared. Subscriptions tied to one view go into viewDisposable and end with that
 * view's lifecycle. Results reach the screen only after onAttachView, because every push goes
 * through the nullable view field. Other entry points change the backend language, validate Play
 * purchases, cancel auto-renewal and log out.
 */
package ru.jaltatec.app.ui.main.sections.profile.views

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.Purchase
import com.google.firebase.messaging.FirebaseMessaging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fetchSupportedLanguages
import ru.jaltatec.app.core.mapLanguageTagToBackendLocaleTag
import ru.jaltatec.app.core.di.GlobalDependencyHolder
import ru.jaltatec.app.core.utils.IAvatarChangeProvider
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileLocalRepository
import ru.jaltatec.app.ui.main.sections.profile.repositories.ProfileRemoteRepository
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.UserContextResponse
import ru.jaltatec.core.networking.responses.Avatar
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

/**
 * The arguments come in the order of the screen component's ProfileViewModel_Factory.
 */
class ProfileViewModel @AssistedInject constructor(
    private val remoteRepository: ProfileRemoteRepository,
    private val contextPersonProvider: IContextPersonProvider,
    val subscriptionStateProvider: ISubscriptionStateProvider,
    val settingsRepository: SettingsRepository,
    private val localRepository: ProfileLocalRepository,
    val retryManager: RetryManager,
    private val avatarChangeProvider: IAvatarChangeProvider,
    private val applicationContext: Context,
    @Assisted private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Set by onAttachView and reset to null when that view is destroyed or the ViewModel is
     * cleared. Every callback uses a safe call, so results that arrive while no view is attached
     * are dropped.
     */
    var view: ProfileView? = null

    /**
     * Holds the init subscriptions and every network request. It is cleared only in onCleared, so
     * a request started under one view keeps running while the view is recreated.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * The subscriptions of one attached view, cleared when that view is destroyed, so a view
     * made again (back to the profile tab) does not add a second set beside the first.
     */
    private val viewDisposable = CompositeDisposable()

    /**
     * Has no initial value, so the combined stream in observeRequestDataChanges emits nothing
     * until refreshData is first called. Only the emission matters; the true value is never read.
     */
    private val refreshSubject = BehaviorSubject.create<Boolean>()

    fun refreshData() {
        refreshSubject.onNext(true)
    }

    /**
     * observeRequestDataChanges subscribes first, so a payment state emitted as soon as
     * observePaymentStateChanges subscribes already reaches the combined stream through
     * refreshData.
     */
    init {
        observeRequestDataChanges()
        observePaymentStateChanges()
        observeAvatarChanges()
    }

    private fun observePaymentStateChanges() {
        compositeDisposable.add(
            subscriptionStateProvider
                .subscriptionStateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Any payment state change, whatever its value, only triggers a reload of the
                    // user context.
                    onPaymentStateChanged()
                }, {
                    view?.showError(it)
                })
        )
    }

    private fun onPaymentStateChanged() {
        refreshData()
    }

    /**
     * Observes all requests triggers to load new user context
     * Including triggers for changed person and refresh all data subject
     */
    private fun observeRequestDataChanges() {
        // combineLatest waits until both subjects have emitted once, then fires on every later
        // change of either. The debounce collapses bursts: a person change and a refresh 100 ms
        // apart give one loadUserContext, run on the main thread.
        compositeDisposable.add(Observable
            .combineLatest(listOf(contextPersonProvider.contextPersonSubject, refreshSubject)) {}
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({
                // The load's own success callback is empty. The screen is updated only through
                // observeUserContextData's subscription to lastLoadedUserContextSubject.
                loadUserContext()
            }, {
                view?.showError(it)
            })
        )
    }

    /**
     * These subscriptions live while the view does, apart from those made in init. The language
     * list is read from R.xml.locale_config on every attach.
     */
    fun onAttachView(view: ProfileView, viewLifecycle: Lifecycle) {
        this.view = view
        viewLifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // The identity check stops an older view's late onDestroy from nulling a newer
                // view or clearing the viewDisposable subscriptions that the newer view just
                // added.
                if (this@ProfileViewModel.view === view) {
                    this@ProfileViewModel.view = null
                    viewDisposable.clear()
                }
            }
        })
        // Each attach adds fresh subscriptions to viewDisposable. Without the clear on destroy, a
        // returning view would receive every update twice.
        observeUserContextData()
        val xmlParser = applicationContext.resources.getXml(R.xml.locale_config)
        view.displayLanguageButton(xmlParser.fetchSupportedLanguages())
        observeContextAndPurchaseList()
    }

    private fun observeUserContextData() {
        // Null values from the subject are skipped, so nothing is drawn until a context has
        // actually been loaded.
        viewDisposable.add(
            remoteRepository
                .lastLoadedUserContextSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ userContextData ->
                    userContextData?.let { userContext ->
                        handleUserContext(userContext)
                    }
                }, { error ->
                    view?.showError(error)
                })
        )
    }

    private fun observeAvatarChanges() {
        // Lives in compositeDisposable from init, so avatar changes are tracked even with no view
        // attached. Any error ends this subscription for good.
        compositeDisposable.add(
            avatarChangeProvider
                .avatarSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ newAvatar ->
                    avatarChanged(newAvatar)
                }, {
                    // Avatar errors are ignored
                })
        )
    }

    /**
     * Call context loading request and handle result
     * Executed on combined changes of context person and request data trigger
     */
    private fun loadUserContext() {
        // Each error goes to retryManager.observeRetry: an emission from it resubscribes to the
        // request, and an error from it reaches handleUserContextError. Because doOnSubscribe and
        // doFinally sit below retryWhen, the progress shows once for the whole retry sequence, not
        // once per attempt.
        compositeDisposable.add(remoteRepository
            .getUserContext(settingsRepository.userId)
            .subscribeOn(Schedulers.io())
            .retryWhen { retryHandler -> retryHandler.flatMap { retryManager.observeRetry(it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.displayProgress(true)
            }
            .doFinally {
                view?.displayProgress(false)
            }
            .subscribe({ }, {
                handleUserContextError(it)
            })
        )
    }

    /**
     * Store request result in settings with updated user context information
     * Update current person, show user data and display activation codes and group pro controls
     *
     * @param userContext user information from request to use in screen
     */
    private fun handleUserContext(userContext: UserContextResponse) {
        // The context must be stored first, because the group-pro flag further down is read back
        // from settingsRepository, not from userContext.
        settingsRepository.storeUserContext(userContext)

        setOrUpdateCurrentPerson(userContext)

        view?.showUserData(
            userContext,
            subscriptionStateProvider.paymentState,
            settingsRepository.getSubscriptionInfo()
        )
        // Is true only when the tariff activation, its codes and at least one code all exist. A
        // null at any level gives false.
        val groupActivationCodesIsExists = userContext.groupTariffActivation?.codes?.isNotEmpty() == true
        view?.displayActivationCodesButton(groupActivationCodesIsExists)
        view?.displayGroupProControls(settingsRepository.getUserContext()?.allowEnterActivationCode == true)
    }

    fun changeBackendLanguage(languageTag: String) {
        val userId = settingsRepository.userId
        // The backend receives the mapped tag, while the app locale later uses the original
        // languageTag. The app locale is changed only after the backend call succeeds.
        val backendLocaleTag = mapLanguageTagToBackendLocaleTag(languageTag)
        compositeDisposable.add(remoteRepository
            .changeLanguage(userId, backendLocaleTag)
            .subscribeOn(Schedulers.io())
            .retryWhen { retryHandler -> retryHandler.flatMap { retryManager.observeRetry(it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.displayProgress(true)
            }
            .doFinally {
                view?.displayProgress(false)
            }
            .subscribe(
                { handleChangeLanguage(languageTag) },
                { handleChangeLanguageError(it) }
            )
        )
    }

    private fun handleChangeLanguage(languageTag: String) {
        val appLocale = LocaleListCompat.forLanguageTags(languageTag)
        // AppCompat applies the new application locales, which recreates the running activities.
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    private fun handleChangeLanguageError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.showError(throwable)
    }

    private fun setOrUpdateCurrentPerson(userContext: UserContextResponse) {
        val contextPersonListWithReporting = userContext.contextPersons?.filter { person ->
            person.hasReportingPeriod()
        }
        // Persons with a reporting period are preferred. If none have one, the whole list is used.
        // For example, A with a period and B without gives [A], while two persons without periods
        // give [A, B]. A null contextPersons throws at the !!, and an empty list leaves the
        // selection as it is.
        val allContextPersons = if (contextPersonListWithReporting.isNullOrEmpty()) {
            userContext.contextPersons!!
        } else {
            contextPersonListWithReporting
        }
        if (allContextPersons.isNotEmpty()) {
            setCurrentPerson(allContextPersons)
        }
    }

    /**
     * Keep the selected person if it is still in the list, otherwise select the first one
     *
     * @param allContextPersons list of new user context data.
     */
    private fun setCurrentPerson(allContextPersons: List<ContextPerson>) {
        // Example: if the stored person is absent from [A, B], A is stored and published. If there
        // is no stored person or it has no personId, A is taken as well. Presence is tested with
        // ContextPerson's equals, not by personId alone.
        settingsRepository.getSelectedPerson().let { currentPerson ->
            if (currentPerson?.personId != null) {
                if (!allContextPersons.any { it == currentPerson }) {
                    settingsRepository.setSelectedPerson(allContextPersons.first())
                    contextPersonProvider.updateContextPerson(allContextPersons.first())
                }
            } else {
                val selectedContextPerson = allContextPersons.first()
                // Notify other screens about selected person
                contextPersonProvider.updateContextPerson(selectedContextPerson)
                settingsRepository.setSelectedPerson(selectedContextPerson)
            }
        }
    }

    private fun handleUserContextError(throwable: Throwable) {
        view?.showError(throwable)
    }

    /**
     * Checks current status of purchased subscriptions and validate status if subscriptions exist
     */
    fun refreshSubscriptionInfo() {
        // Reads the current purchase list without subscribing. It is null until the provider has
        // emitted, and then nothing is validated.
        val subscriptionList = subscriptionStateProvider
            .purchasedSubscriptionsSubject.value
        if (subscriptionList != null) {
            subscriptionList.forEach {
                validatePurchase(it)
            }
        }
    }

    /**
     * Avatar events for other users are ignored. For the current user, the screen is redrawn from
     * the stored context with the current payment and subscription info.
     */
    private fun avatarChanged(newAvatar: Avatar) {
        val userContext = settingsRepository.getUserContext()
        val curUserId = userContext?.info?.userId
        if (curUserId == newAvatar.userId) {
            userContext?.let {
                view?.showUserData(
                    userContext,
                    subscriptionStateProvider.paymentState,
                    settingsRepository.getSubscriptionInfo()
                )
            }
        }
    }

    private fun validatePurchase(purchase: Purchase) {
        // One validation request is sent per SKU, all with the same purchase token. For example,
        // two purchases with one SKU each give two requests, each with its own progress display.
        purchase.skus.forEach { sku ->
            val token = purchase.purchaseToken
            compositeDisposable.add(remoteRepository
                .validatePayment(sku, token)
                .subscribeOn(Schedulers.io())
                .retryWhen { retryHandler -> retryHandler.flatMap { retryManager.observeRetry(it) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.displayProgress(true)
                }
                .doFinally {
                    view?.displayProgress(false)
                }
                .subscribe({ }, { handleSubscriptionError(it) })
            )
        }
    }

    private fun observeContextAndPurchaseList() {
        viewDisposable.add(
            Observable.combineLatest(
                listOf(
                    remoteRepository.lastLoadedUserContextSubject,
                    subscriptionStateProvider.purchasedSubscriptionsSubject
                )
            ) {
                // The indexes follow the order of the source list: 0 is the user context and 1 is
                // the purchase list.
                Pair(it[0] as UserContextResponse, it[1] as List<Purchase>)

            }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    handleRenewCancel(it)
                }, {
                    it.printStackTrace()
                })
        )
    }

    /**
     * A non-empty Play purchase list wins and shows the Google unsubscribe option for the first
     * SKU of the first purchase, which can be null. Only with no purchases is the backend's
     * autoRenewCancel shown.
     */
    private fun handleRenewCancel(pair: Pair<UserContextResponse, List<Purchase>>) {
        val context = pair.first
        val purchaseList = pair.second
        if (purchaseList.isNotEmpty()) {
            val sku = purchaseList.firstOrNull()?.skus?.firstOrNull()
            view?.showGoogleUnsubscribe(sku)
        } else {
            view?.showRenewCancel(context.autoRenewCancel)
        }

    }

    /**
     * Clears chat data, loads firebase messaging token and unregisters it from backend
     * Then clears stored data and calls restart app method
     */
    fun logOut() {

        // Wraps the Firebase token Task as a Single. tryOnError lets several listeners report one
        // failure without a second terminal event on the emitter.
        val loadFirebaseTokenSingle = Single.create<String> { emitter ->

            val tokenTask = FirebaseMessaging
                .getInstance()
                .token

            // The complete and failure listeners both report a failed task: only the first error
            // counts.
            tokenTask.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    emitter.onSuccess(task.result)
                } else {
                    emitter.tryOnError(Throwable("FirebaseMessaging task not success"))
                }
            }
            tokenTask.addOnFailureListener {
                emitter.tryOnError(Throwable("FirebaseMessaging failure"))
            }
            tokenTask.addOnCanceledListener {
                emitter.tryOnError(Throwable("FirebaseMessaging cancel"))
            }
        }

        val clearChatDataSingle = Single.fromCallable {
            removeChatData()
        }

        // Without an access token, no Firebase token is fetched and no backend unregister call is
        // made.
        val unregisterWithPushToken = if (settingsRepository.accessToken.isNullOrEmpty()) {
            Single.just("")
        } else {
            // A failed token fetch is turned into the skip path, so a Firebase failure never
            // blocks logout.
            loadFirebaseTokenSingle
                .onErrorReturn {
                    ""
                }
                .flatMap {
                    if (it.isEmpty()) Single.just(1)
                    else remoteRepository
                        .unregisterPushToken(it)
                        .subscribeOn(Schedulers.io())
                }
        }
        // doFinally runs on success, error or disposal. Stored data is therefore cleared and a
        // restart attempted even when clearing chat data or unregistering fails.
        compositeDisposable.add(
            Single.zip(arrayListOf(clearChatDataSingle, unregisterWithPushToken)) {}
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.displayProgress(true)
                }
                .doFinally {
                    view?.displayProgress(false)
                    // Clears the person and context first and resets the shared provider; removing
                    // the user and restarting come last.
                    clearData()
                    GlobalDependencyHolder.resetContextPersonProvider()
                    restartApp()
                }
                .subscribe({ }, {
                    it.printStackTrace()
                }
                )
        )
    }

    private fun clearData() {
        settingsRepository.removeLastSelectedPerson()
        settingsRepository.removeUserContext()
    }

    /**
     * Remove user from settings storage
     * And check result of removing operation
     * When removing successful call view restartApp method
     */
    private fun restartApp() {
        val removeSuccess = settingsRepository.removeUser()
        // Comparing with true treats both false and null as a failed removal and shows the logout
        // error instead of restarting.
        if (removeSuccess == true) {
            view?.restartApp()
        } else {
            view?.showError(Throwable(applicationContext.getString(R.string.logout_error)))
        }

    }

    fun showCancelInfoDialog() {
        val responseAutoRenewCancelData = remoteRepository.lastLoadedUserContextSubject.value?.autoRenewCancel
        // If renewal is enabled, the confirmation text is shown with the true flag. Otherwise,
        // including when no context is loaded, the already-cancelled text (possibly null) is shown
        // with false.
        if (responseAutoRenewCancelData?.personRenewEnabled == true) {
            view?.showCancelInfoDialog(
                responseAutoRenewCancelData.textConfirmation,
                true
            )
        } else
            view?.showCancelInfoDialog(responseAutoRenewCancelData?.alreadyCancelText, false)
    }

    fun cancelRenew() {
        val personId = settingsRepository.getUserContext()?.info?.userId?.toLong()
        compositeDisposable.add(remoteRepository
            .cancelAutoRenew()
            .subscribeOn(Schedulers.io())
            .retryWhen { retryHandler -> retryHandler.flatMap { retryManager.observeRetry(it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view?.displayProgress(true)
            }
            .doFinally {
                view?.displayProgress(false)
            }
            .subscribe({

            }, {
                // Errors share the user-context error handler and are shown on the view. Success
                // does nothing here.
                handleUserContextError(it)
            })
        )
    }

    fun openActivationCodesScreen() {
        // Passes null when no context has been loaded yet.
        val activationCodes = remoteRepository.lastLoadedUserContextSubject.value?.groupTariffActivation
        view?.openActivationCodesScreen(activationCodes)
    }

    private fun handleSubscriptionError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun removeChatData() {
        localRepository
            .clearAll()
    }

    fun changeAvatar() {
        val userId = settingsRepository.getUserContext()?.info?.userId
        // Does nothing when there is no stored context or it has no userId.
        if (userId != null) {
            view?.pickAvatar(userId)
        }
    }

    override fun onCleared() {
        // The view is nulled before disposal. Disposing running requests fires their doFinally
        // blocks, so a logout still in progress clears its data here without reaching a view.
        view = null
        viewDisposable.clear()
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Only SavedStateHandle is supplied at creation; all other constructor arguments are injected.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<ProfileViewModel> {
        override fun create(savedStateHandle: SavedStateHandle): ProfileViewModel
    }
}
