/*
 * Drives the tabs host. Attaching drops the chat when no user id is stored and subscribes to the
 * three badge streams. requestUserContext loads the context with retries, and handleUserContext
 * stores it, picks the person, chooses the web or native chat, keeps any banner pending and shows
 * a matching reward. checkFullScreenBannerShownTrigger shows the pending banner on its screen, and
 * handleUserContext runs it again for the last recorded destination. All subscriptions go into
 * compositeDisposable.
 */
package ru.jaltatec.app.ui.main.general

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.JsonConverter
import ru.jaltatec.app.core.utils.IAvatarChangeProvider
import ru.jaltatec.chat.main.v2.ChatDispatcher
import ru.jaltatec.core.INewContentIndicatorsProvider
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.CustomNetworkException
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.ServiceUnavailableException
import ru.jaltatec.core.networking.UserContextResponse
import ru.jaltatec.core.networking.WorksOnServerException
import ru.jaltatec.core.networking.models.FullScreenBanner.ShownTrigger
import ru.jaltatec.core.networking.models.FullScreenBannerInfo
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

/**
 * The tabs host: loads the user context once an account is there, picks the person the screens
 * show, shows the new-content badges and the full-screen banner or reward the context brings.
 */
class MainPresenter(
    private val remoteRepository: MainRepository,
    private val settingsRepository: SettingsRepository,
    private val context: Context,
    private val retryManager: RetryManager,
    private val subscriptionStateProvider: ISubscriptionStateProvider,
    private val chatDispatcher: ChatDispatcher,
    private val newContentIndicatorsProvider: INewContentIndicatorsProvider,
    private val contextPersonProvider: IContextPersonProvider,
    private val avatarChangeProvider: IAvatarChangeProvider,
    private val jsonConverter: JsonConverter,
    private val sferumWebView: WebView,
    private val analytics: Analytics,
) : BasePresenter<MainView>() {

    /**
     * Set by handleUserContext; while it is null, the person switcher reads the context stored in
     * settingsRepository instead.
     */
    private var userContext: UserContextResponse? = null
    /**
     * Holds the banner waiting for its trigger screen; each loaded context replaces it, and
     * showing the banner clears it.
     */
    private var pendingBanner: FullScreenBannerInfo? = null
    /**
     * Holds the last destination given to checkFullScreenBannerShownTrigger, so a context that
     * arrives later can still show a banner for the screen already open.
     */
    private var currentDestinationId: Int? = null
    /**
     * A banner shows only on these destinations, and only when its triggerToShow equals the enum
     * name, for example "FeedScreen" on R.id.feedFragment.
     */
    private val screenTriggers = mapOf(
        R.id.feedFragment to ShownTrigger.FeedScreen,
        R.id.chatsFragment to ShownTrigger.ChatsScreen,
        R.id.weeklyDayBookFragment to ShownTrigger.DayBookScreen,
        R.id.gradesTabsFragment to ShownTrigger.GradesScreen,
        R.id.profileFragment to ShownTrigger.ProfileScreen,
    )

    override fun onAttachView(view: MainView, viewLifecycle: Lifecycle) {
        super.onAttachView(view, viewLifecycle)
        // A start with no account (a logout restarts the app) leaves the chat of the account before,
        // so that the next account connects as itself and nothing more of the old one is stored.
        if ((settingsRepository.userId ?: 0L) == 0L) chatDispatcher.disconnect()
        observeNewContentIndicators()
        view.checkNotificationPermission()
    }

    private fun observeNewContentIndicators() {
        // An empty set becomes null, so the feed badge is hidden instead of showing 0, while 3 ids
        // show 3. Errors are dropped, and an error ends that stream.
        compositeDisposable.add(
            newContentIndicatorsProvider.newPostIdsSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.displayNewContentIndicatorsFeed(it.size.takeIf { size -> size > 0 }) }, {})
        )
        compositeDisposable.add(
            newContentIndicatorsProvider.newMarksIdsSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.displayNewContentIndicatorsGrades(it.size.takeIf { size -> size > 0 }) }, {})
        )
        compositeDisposable.add(
            newContentIndicatorsProvider.newChatsCountSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.displayNewContentIndicatorsChats(it.takeIf { count -> count > 0 }) }, {})
        )
    }

    fun requestUserContext() {
        val userId = settingsRepository.userId ?: 0L
        view?.displayProgress(true)
        // Each error is handed to retryManager.observeRetry, and each emission from it
        // resubscribes to getUserContext. An error from that observable reaches
        // handleUserContextError. doFinally hides the progress after success, error or disposal.
        compositeDisposable.add(
            remoteRepository.getUserContext(userId)
                .subscribeOn(Schedulers.io())
                .retryWhen { errors -> errors.flatMap { retryManager.observeRetry(it) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.displayProgress(false) }
                .subscribe(::handleUserContext, ::handleUserContextError)
        )
    }

    private fun handleUserContext(response: UserContextResponse) {
        // The context is kept and stored before the persons are checked, so it stays saved even
        // when no person comes with it.
        userContext = response
        settingsRepository.storeUserContext(response)
        subscriptionStateProvider.init(settingsRepository)
        val persons = response.contextPersons.orEmpty()
        if (persons.isEmpty()) {
            view?.showNoContextPersonError()
            return
        }
        // A failing read counts as no stored person. Matching is by id: a stored id 7 against
        // persons 3 and 5 selects 3, the first in the list.
        val stored = runCatching { settingsRepository.getSelectedPerson() }.getOrNull()
        val selected = persons.firstOrNull { it.personId == stored?.personId } ?: persons.first()
        selectPerson(selected, forceUpdate = true)
        // An empty URL counts as none, and only when a URL is present is the web page loaded
        // instead of connecting the native chat.
        val sferumChatUrl = response.sferumInfo?.sferumChatUrl?.takeIf { it.isNotEmpty() }
        view?.tuneCommunicationPageStartDestination(sferumChatUrl != null)
        if (sferumChatUrl != null) sferumWebView.loadUrl(sferumChatUrl) else connectChat()
        // A wrapper without a banner is dropped, since the trigger check compares
        // banner.triggerToShow.
        pendingBanner = response.fullScreenBanner?.takeIf { it.banner != null }
        showPendingReward(response, selected)
        // the tab screen may have opened before the context came
        currentDestinationId?.let(::checkFullScreenBannerShownTrigger)
    }

    /** The native chat connects at the start, so the chats tab's badge counts the unread chats before they open. */
    private fun connectChat() {
        // Connects before asking for the unread count; if counting fails, the error is ignored and
        // the chats badge is not updated.
        chatDispatcher.connect()
        compositeDisposable.add(
            chatDispatcher.getUnreadChatsCount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ newContentIndicatorsProvider.updateChatsCount(it) }, {})
        )
    }

    /**
     * Only these two exception types open the maintenance screen, which receives the exception;
     * any other failure shows the generic error.
     */
    private fun handleUserContextError(throwable: Throwable) {
        when (throwable) {
            is ServiceUnavailableException, is WorksOnServerException ->
                view?.showServiceUnavailableScreen(throwable as CustomNetworkException)
            else -> view?.showUserContextLoadingError()
        }
    }

    private fun showPendingReward(response: UserContextResponse, person: ContextPerson) {
        // Only the first reward for the selected person that has a screen counts; with none,
        // nothing is shown or tracked.
        val reward = response.rewards?.firstOrNull { it.personId == person.personId && it.rewardScreen != null }
            ?: return
        reward.rewardScreen?.let { view?.showRewardScreen(it) }
        // The shown event is sent only when the reward has an id, and its result and errors are
        // ignored.
        reward.rewardId?.let { rewardId ->
            compositeDisposable.add(
                remoteRepository.trackRewardScreenShown(rewardId)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, {})
            )
        }
    }

    /**
     * Shows the banner the context brought, once, when the user reaches the tab screen that its
     * triggerToShow names (the payment and tracker screens check their own triggers).
     */
    fun checkFullScreenBannerShownTrigger(destinationId: Int) {
        // Recorded before the early returns, so the destination is kept even when no banner is
        // pending.
        currentDestinationId = destinationId
        val banner = pendingBanner ?: return
        val trigger = screenTriggers[destinationId] ?: return
        if (trigger.name != banner.banner?.triggerToShow) return
        // Cleared before showing, so returning to the same tab does not show the banner again.
        pendingBanner = null
        view?.showFullScreenBanner(banner)
        banner.experimentId?.let { experimentId ->
            compositeDisposable.add(
                remoteRepository.trackFullScreenBannerShown(experimentId)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, {})
            )
        }
    }

    fun onClickPersonSwitcher() {
        // Prefers the context loaded in this session, then the stored one; if neither has persons,
        // no dialog opens.
        val persons = userContext?.contextPersons ?: settingsRepository.getUserContext()?.contextPersons
        if (!persons.isNullOrEmpty()) {
            view?.showSelectPersonDialog(persons)
        }
    }

    fun onSelectPersonClick(person: ContextPerson) {
        selectPerson(person, forceUpdate = false)
    }

    private fun selectPerson(person: ContextPerson, forceUpdate: Boolean) {
        settingsRepository.setSelectedPerson(person)
        contextPersonProvider.updateContextPerson(person, forceUpdate)
    }
}
