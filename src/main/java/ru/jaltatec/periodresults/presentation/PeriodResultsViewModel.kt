/*
 * Drives the period results screen by turning the current context person and refresh requests into
 * repository loads, then showing whatever response the repository publishes. combineLatest pairs
 * the person subject with refreshSubject, and a 300 ms debounce on the main thread passes each
 * request to loadPeriodResults. That load only starts the work and reports its errors; the data
 * itself arrives through lastPeriodResultsResponseSubject, which is turned into an ordered item
 * list. Each state change (Loading, Error, ReadyToCapture, Success) carries the previous content
 * along, so the list stays on screen while the state changes.
 */
package ru.jaltatec.periodresults.presentation

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.presentation.SharedViewModel
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.periodresults.repository.PeriodResultsRepository
import ru.jaltatec.periodresults.repository.PeriodResultsRequest
import ru.jaltatec.periodresults.repository.PeriodResultsResponse
import ru.jaltatec.periodresults.view.PeriodResultItem
import ru.jaltatec.periodresults.view.PeriodResultsNewScreenAction
import ru.jaltatec.periodresults.view.PeriodResultsScreenEvent
import ru.jaltatec.periodresults.view.PeriodResultsScreenState

class PeriodResultsViewModel @AssistedInject constructor(
        private val contextPersonProvider: IContextPersonProvider,
        private val repository: PeriodResultsRepository,
        internal val retryManager: RetryManager,
        @Assisted private val savedStateHandle: SavedStateHandle,
) : SharedViewModel<PeriodResultsScreenState, PeriodResultsScreenEvent, PeriodResultsNewScreenAction>(
        PeriodResultsScreenState.Loading()
) {

    /**
     * Only the emission matters, not the Boolean; combineLatest emits nothing until both this
     * subject and the context person subject have emitted at least once.
     */
    private val refreshSubject = BehaviorSubject.create<Boolean>()

    /**
     * refreshData primes refreshSubject so the first request can go out as soon as a context
     * person exists; a BehaviorSubject replays its last value, so the first request still goes out
     * when refreshData runs before a subscriber attaches.
     */
    init {
        observeRequestDataChanges()
        refreshData()
        observePeriodResultsResponseData()
    }

    override fun onNewEvent(event: PeriodResultsScreenEvent) {
        when (event) {
            // Only switches state when content exists; with no content, such as the initial
            // Loading, the event is ignored.
            PeriodResultsScreenEvent.PrepareToScreenshot -> {
                viewState.content?.let {
                    viewState = PeriodResultsScreenState.ReadyToCapture(content = it)
                }
            }
            PeriodResultsScreenEvent.ScreenshotIsReady -> {
                viewState.content?.let {
                    viewState = PeriodResultsScreenState.Success(content = it)
                }
            }
            // Re-emitting on refreshSubject makes combineLatest emit again with the latest person,
            // so a reload happens even if the person has not changed.
            PeriodResultsScreenEvent.Refresh -> refreshData()
        }
    }

    fun refreshData() {
        refreshSubject.onNext(true)
    }

    private fun observeRequestDataChanges() {
        // Emits on every change of either source; the debounce merges bursts, e.g. a person change
        // and a refresh within 300 ms give one load.
        Observable.combineLatest(
            listOf(contextPersonProvider.contextPersonSubject, refreshSubject),
        ) { subjects ->
            val contextPerson = subjects[0] as ContextPerson
            val personId = contextPerson.personId
            val groupId = contextPerson.group?.id
            // A full request is built only when both ids are present.
            if (personId != null && groupId != null) {
                PeriodResultsRequest(
                        personId = personId,
                        groupId = groupId
                )
            } else {
                handleError(Throwable("personId or groupId is null"))
                PeriodResultsRequest(personId = 0, groupId = 0)
            }
        }.debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(
                { request ->
                    loadPeriodResults(request)
                },
                { throwable ->
                    throwable.printStackTrace()
                }
            )
            .let { compositeDisposable.add(it) }
    }

    private fun loadPeriodResults(request: PeriodResultsRequest) {
        // Each failure goes to retryManager.observeRetry, and the load resubscribes when that
        // emits; an error from that stream ends the load and reaches handleError.
        repository.getPeriodResults(request = request)
            .subscribeOn(Schedulers.io())
            .retryWhen { it.flatMap { retryManager.observeRetry(it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Placed after retryWhen, so loading is shown once when the load starts, not on
                // each retry.
                displayLoading()
            }
            .subscribe(
                {
                    // results arrive through getLastPeriodResultsResponseSubject()
                },
                { throwable ->
                    handleError(throwable)
                }
            )
            .let { compositeDisposable.add(it) }
    }

    private fun displayLoading() {
        viewState = PeriodResultsScreenState.Loading(content = viewState.content)
    }

    /**
     * Subscribed once from init, so a response from any load, including retried ones, reaches the
     * screen.
     */
    private fun observePeriodResultsResponseData() {
        repository.lastPeriodResultsResponseSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    handlePeriodResultsResponse(response)
                },
                { throwable ->
                    handleError(throwable)
                }
            )
            .let { compositeDisposable.add(it) }
    }

    /**
     * Keeps the existing content so an error can show without dropping the list.
     */
    private fun handleError(throwable: Throwable) {
        viewState = PeriodResultsScreenState.Error(
                throwable = throwable,
                content = viewState.content
        )
    }

    private fun handlePeriodResultsResponse(response: PeriodResultsResponse) {
        // The order of the checks below fixes the display order; null events are skipped, so a
        // response with none gives Success with an empty list.
        val items = mutableListOf<PeriodResultItem>()
        response.marksPercentageEvent?.let {
            items.add(it)
        }
        response.firstFiveMarkEvent?.let {
            items.add(it)
        }
        response.topRatingEvent?.let {
            // The rating item is copied with the current context person from the provider
            // attached.
            items.add(it.copy(contextPerson = contextPersonProvider.getCurrentContextPerson()))
        }
        response.groupRatingBySubjectEvent?.let {
            items.add(it)
        }
        response.mostHomeworksEvent?.let {
            items.add(it)
        }
        response.lessonsCountEvent?.let {
            items.add(it)
        }
        response.surveyEvent?.let {
            items.add(it)
        }
        response.weeksProgressEvent?.let {
            items.add(it)
        }
        response.weeklyExpectedMarksEvent?.let {
            items.add(it)
        }
        response.weeklyMarksCountEvent?.let {
            items.add(it)
        }
        response.weeklyTopRatingEvent?.let {
            items.add(it.copy(contextPerson = contextPersonProvider.getCurrentContextPerson()))
        }
        response.weeklyAverageIncreaseEvent?.let {
            items.add(it)
        }
        response.weeklyAverageDecreaseEvent?.let {
            items.add(it)
        }
        response.weeklySurveyEvent?.let {
            items.add(it)
        }
        // Ids are read from the subject's value when the response arrives and are null if no
        // person has been emitted yet.
        val currentContextPerson = contextPersonProvider.contextPersonSubject.value
        viewState = PeriodResultsScreenState.Success(
                content = PeriodResultsScreenState.Content(
                        periodResultItems = items,
                        personId = currentContextPerson?.personId,
                        groupId = currentContextPerson?.group?.id,
                        periodId = currentContextPerson?.reportingPeriodGroup?.currentPeriod?.id,
                )
        )
    }

    /**
     * Assisted factory through which the SavedStateHandle is passed in at creation.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<PeriodResultsViewModel>
}
