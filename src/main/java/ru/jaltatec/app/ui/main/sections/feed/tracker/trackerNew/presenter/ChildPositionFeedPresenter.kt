/*
 * Drives a tracker feed screen by combining the current context person, a manual refresh trigger
 * and the subscription state into load requests for that person's location feed. Loads go through
 * the repository with retries, but their results reach the view separately, through the
 * repository's story feed stream. That stream is mapped into view items, with upsell items
 * appended when content is restricted. Load requests are wired once in init, before any view
 * exists, while the payment-state and loaded-data subscriptions are rebuilt on every attach.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.presenter

import androidx.lifecycle.Lifecycle
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.time.LocalDateTime
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.trackerScreens.MoveTrackFragment
import ru.jaltatec.core.networking.trackerScreens.OfflineMoveTrackFragment
import ru.jaltatec.core.networking.trackerScreens.OfflineStopTrackFragment
import ru.jaltatec.core.networking.trackerScreens.StopTrackFragment
import ru.jaltatec.core.networking.trackerScreens.StoryFeedResponse
import ru.jaltatec.core.networking.trackerScreens.TrackFragment
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.repository.ChildPositionFeedRemoteRepository
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ChildPositionFeedView
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.MoveTrackFragmentItem
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.OfflineMoveTrackFragmentItem
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.OfflineStopTrackFragmentItem
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ProMoveTrackFragmentItem
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.ProTrackFragmentItem
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.StopTrackFragmentItem
import ru.jaltatec.app.ui.main.sections.feed.tracker.trackerNew.view.TrackFragmentItem

class ChildPositionFeedPresenter(
    private val remoteRepository: ChildPositionFeedRemoteRepository,
    private val retryManager: RetryManager,
    private val subscriptionStateProvider: ISubscriptionStateProvider,
    val contextPersonProvider: IContextPersonProvider,
) : BasePresenter<ChildPositionFeedView>() {

    /**
     * Seeded with 1 so the combined request can fire as soon as the other two sources have values.
     * Each later onNext re-emits the combination and starts a new load.
     */
    private val refreshSubject: BehaviorSubject<Int> = BehaviorSubject.create<Int>().apply { onNext(1) }
    private var paymentStateDisposable: Disposable? = null
    private var loadedDataDisposable: Disposable? = null

    init {
        observeRequestData()
    }

    override fun onAttachView(view: ChildPositionFeedView, viewLifecycle: Lifecycle) {
        super.onAttachView(view, viewLifecycle)
        observePaymentState()
        observeLoadedData()
    }

    private fun observeLoadedData() {
        // Drops the previous subscription so that repeated attaches don't stack duplicate handlers
        // on the feed stream.
        loadedDataDisposable?.dispose()
        loadedDataDisposable = remoteRepository.storyFeedSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                handleResponse(response)
            }, { view?.showError(it) })

        loadedDataDisposable?.let { compositeDisposable.add(it) }

    }

    private fun observePaymentState() {
        // Same guard as for the loaded data: one live payment-state subscription per attach.
        if (paymentStateDisposable?.isDisposed == false) {
            paymentStateDisposable?.dispose()
        }

        paymentStateDisposable = subscriptionStateProvider.subscriptionStateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.onPaymentStateChanged(it)
            }, {
                it.printStackTrace()
            })

        paymentStateDisposable?.let { compositeDisposable.add(it) }
    }

    private fun observeRequestData() {
        val requires = listOf(
            contextPersonProvider.contextPersonSubject,
            refreshSubject,
            subscriptionStateProvider.subscriptionStateSubject
        )
        // combineLatest emits only after all three sources have emitted, then again on any change.
        // Only the person is passed on, so a subscription-state change or a refresh simply reloads
        // the same person.
        compositeDisposable.add(Observable.combineLatest(requires) { values: Array<*> ->
            values[0] as ContextPerson
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            // A person whose personId is null triggers no load.
            it.personId?.let { personId -> loadPersonLocationFeed(personId) }
        }, {
            it.printStackTrace()
        }))
    }

    private fun loadPersonLocationFeed(personId: Long) {
        // Each error is handed to retryManager.observeRetry. An emission from that stream
        // resubscribes, and an error from it ends the retries and reaches the error handler. The
        // empty success handler is intended, because results arrive via storyFeedSubject in
        // observeLoadedData. Progress is hidden on completion, error or disposal.
        compositeDisposable.add(
            remoteRepository.getPersonLocationFeed(personId)
                .subscribeOn(Schedulers.io())
                .retryWhen { errors: Flowable<Throwable> ->
                    errors.flatMap { error: Throwable ->
                        retryManager.observeRetry(error)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayFeedProgress(true) }
                .doFinally { view?.displayFeedProgress(false) }
                .subscribe({

                }) {
                    view?.showFeedLoadingError(it)
                }
        )
    }

    private fun handleResponse(response: StoryFeedResponse) {
        val trackFragments =
            response.trackerStoryFragments?.mapNotNull {
                it.trackFragment
            }

        val viewFragments = mapToViewTypes(trackFragments)?.toMutableList()
        // Upsell items are dated like the first mapped fragment, or with the current time when
        // there is none. For example, an empty list gets now.
        val date = viewFragments?.firstOrNull()?.fragmentDateTime ?: LocalDateTime.now()

        // Compared with true because the result is nullable. If trackerStoryFragments was null,
        // viewFragments is null, nothing is added and the view receives null.
        if (response.contentRestricted() == true) {
            viewFragments?.addAll(
                listOf(
                    ProTrackFragmentItem(date),
                    ProMoveTrackFragmentItem(date)
                )
            )
        }

        view?.showTrackFragments(viewFragments)
    }

    private fun mapToViewTypes(trackFragments: List<TrackFragment>?): List<TrackFragmentItem>? {
        // Fragment types without a matching item class are dropped rather than shown.
        return trackFragments?.mapNotNull { fragment ->
            when (fragment) {
                is MoveTrackFragment -> MoveTrackFragmentItem(fragment)
                is OfflineMoveTrackFragment -> OfflineMoveTrackFragmentItem(fragment)
                is StopTrackFragment -> StopTrackFragmentItem(fragment)
                is OfflineStopTrackFragment -> OfflineStopTrackFragmentItem(fragment)
                else -> null
            }
        }
    }

    fun refreshData() {
        refreshSubject.onNext(1)
    }

    fun addZone() {
        // Does nothing when there is no current person or it has no id.
        contextPersonProvider.getCurrentContextPerson()?.personId?.let {
            view?.showPlacesScreen(it)
        }
    }
}
