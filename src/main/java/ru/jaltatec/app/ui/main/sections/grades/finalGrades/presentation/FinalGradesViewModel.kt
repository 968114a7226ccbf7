/*
 * Turns the context person, the selected study year and refresh signals into a final marks
 * request. The request is debounced, then starts a load that replaces any running one. Loaded
 * marks reach the screen only through the repository's lastFinalMarksResponseSubject, which feeds
 * handleFinalMarksResponse; the load's own success value is ignored. Both payment state emissions
 * and the Refresh event go through refreshSubject. An error from any stream becomes an Error state
 * that keeps the last content, plus a ShowError action that the screen clears with ActionInvoked.
 */
package ru.jaltatec.app.ui.main.sections.grades.finalGrades.presentation

import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import ru.jaltatec.app.ui.main.sections.grades.finalGrades.data.FinalMarksRequestData
import ru.jaltatec.app.ui.main.sections.grades.finalGrades.view.Content
import ru.jaltatec.app.ui.main.sections.grades.finalGrades.view.FinalGradesScreenAction
import ru.jaltatec.app.ui.main.sections.grades.finalGrades.view.FinalGradesScreenState
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.data.Optional
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.repositories.GradesRepository
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.IStudyYearProvider
import ru.jaltatec.app.ui.main.shared.presentation.SharedViewModel
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.gradesBySubjectScreen.StudyYear
import ru.jaltatec.core.networking.responses.FinalMarksResponse
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

/**
 * The final (year) grades page. A new context person, a new study year, a payment state change or
 * a refresh loads the final marks again; the screen is fed from the repository's last response.
 */
class FinalGradesViewModel @AssistedInject constructor(
    private val repository: GradesRepository,
    private val retryManager: RetryManager,
    private val subscriptionStateProvider: ISubscriptionStateProvider,
    private val contextPersonProvider: IContextPersonProvider,
    private val yearProvider: IStudyYearProvider,
    @Assisted val savedStateHandle: SavedStateHandle
) : SharedViewModel<FinalGradesScreenState, FinalGradesViewModel.Event, FinalGradesScreenAction?>(
    FinalGradesScreenState.Loading(null)
) {

    /**
     * combineLatest gets its refresh value from this subject. The value itself is never read; only
     * the fact that it emitted matters.
     */
    private val refreshSubject = BehaviorSubject.create<Boolean>()
    /**
     * This is held on its own so that a new request can dispose the previous load.
     */
    private var loadDisposable: Disposable? = null

    init {
        observeRequestDataChanges()
        observePaymentStateChanges()
        observeFinalMarksResponseData()
        refreshData()
    }

    sealed class Event {
        data object Refresh : Event()
        data object ActionInvoked : Event()
    }

    override fun onNewEvent(event: Event) {
        when (event) {
            Event.Refresh -> refreshData()
            Event.ActionInvoked -> setViewAction(null)
        }
    }

    fun refreshData() {
        refreshSubject.onNext(true)
    }

    private fun observePaymentStateChanges() {
        compositeDisposable.add(
            subscriptionStateProvider.subscriptionStateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refreshData() }, { handleError(it) })
        )
    }

    private fun observeFinalMarksResponseData() {
        compositeDisposable.add(
            repository.lastFinalMarksResponseSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleFinalMarksResponse(it) }, { handleError(it) })
        )
    }

    private fun observeRequestDataChanges() {
        // combineLatest emits whenever any source does, and the 300 ms main-thread debounce
        // collapses bursts. For example, a person change and a refresh within 300 ms make a single
        // request.
        compositeDisposable.add(
            Observable.combineLatest(
                listOf(
                    contextPersonProvider.contextPersonSubject,
                    yearProvider.selectedStudyYearSubject.startWith(Optional<StudyYear>(null)),
                    refreshSubject
                )
            ) {
                // The combiner receives untyped values in the order of the list above, so each one
                // is cast by its index.
                val contextPerson = it[0] as ContextPerson
                @Suppress("UNCHECKED_CAST")
                val studyYear = (it[1] as Optional<StudyYear>).data?.takeIf { year -> !year.isCurrent }
                val personId = contextPerson.personId
                // A chosen past study year brings its own group.
                val groupId = studyYear?.groupId ?: contextPerson.group?.id
                // A missing personId or groupId yields an empty Optional, which the subscriber
                // turns into an error instead of a request.
                Optional(
                    if (personId == null || groupId == null) null else FinalMarksRequestData(personId, groupId)
                )
            }.debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(
                    { request ->
                        request.data?.let { loadFinalGrades(it) }
                            ?: handleError(Exception("No personId or groupId for finalMarks request"))
                    },
                    { handleError(it) }
                )
        )
    }

    private fun loadFinalGrades(finalMarksRequestData: FinalMarksRequestData) {
        // Disposing the previous load first means that only the latest request can still finish or
        // report an error.
        loadDisposable?.dispose()
        // Each failure is handed to retryManager.observeRetry, and the load resubscribes whenever
        // that observable emits. doOnSubscribe sits below retryWhen, so Loading, with the old
        // content kept, is set once per request rather than once per retry.
        loadDisposable = repository.getFinalGrades(finalMarksRequestData)
            .subscribeOn(Schedulers.io())
            .retryWhen { observable ->
                observable.flatMap { throwable -> retryManager.observeRetry(throwable) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState = FinalGradesScreenState.Loading(viewState.content) }
            .subscribe({}, { handleError(it) })
        // The load is also tracked in compositeDisposable, next to the observers.
        compositeDisposable.add(loadDisposable!!)
    }

    private fun handleFinalMarksResponse(finalMarksResponse: FinalMarksResponse) {
        val content = Content(
            finalMarks = finalMarksResponse.finalMarks,
            goToPaywallButton = finalMarksResponse.goToPaywallButton?.takeIf { it.contentRestricted() }
        )
        // An empty list gives NoData, which still carries content, so a paywall button can show
        // over the empty screen.
        viewState = if (finalMarksResponse.finalMarks.isEmpty()) {
            FinalGradesScreenState.NoData(content)
        } else {
            FinalGradesScreenState.Success(content)
        }
    }

    private fun handleError(throwable: Throwable) {
        // The previous content is kept, so the list stays on screen under the error.
        viewState = FinalGradesScreenState.Error(throwable, viewState.content)
        setViewAction(FinalGradesScreenAction.ShowError(throwable))
    }

    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<FinalGradesViewModel>
}
