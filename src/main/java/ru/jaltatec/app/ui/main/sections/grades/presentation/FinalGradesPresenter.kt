/*
 * Loads a person's final marks and shows them as a feed, with a paywall container. During
 * construction, a stream combines the latest valid context person with a refresh trigger and
 * debounces the result. Each value then becomes a FinalMarksRequestData and starts a repository
 * fetch. The fetch result itself is discarded: the list is filled only from the repository's
 * last-response subject, which is observed once a view is attached. Changes in subscription state,
 * and any call to refreshData, push the refresh trigger, which reloads the data for the current
 * person.
 */
package ru.jaltatec.app.ui.main.sections.grades.presentation

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.networking.responses.FinalMarksResponse
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.IContextPersonProvider
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.grades.data.EmptyGradesListItem
import ru.jaltatec.app.ui.main.sections.grades.data.FinalMarksRequestData
import ru.jaltatec.app.ui.main.sections.grades.repositories.GradesRepository
import ru.jaltatec.app.ui.main.sections.grades.views.FinalGradesView

class FinalGradesPresenter(
    private val repository: GradesRepository,
    val retryManager: RetryManager,
    val settingsRepository: SettingsRepository,
    val subscriptionStateProvider: ISubscriptionStateProvider,
    private val contextPersonProvider: IContextPersonProvider
) : BasePresenter<FinalGradesView>() {

    /**
     * Acts only as a trigger, and its Boolean value is never read. Each emission recombines with
     * the latest valid person.
     */
    private val refreshSubject = BehaviorSubject.create<Boolean>()

    init {
        // The streams are subscribed before refreshData runs, so the first trigger is not missed.
        // refreshSubject is declared above this block, so it is already initialized.
        observeRequestDataChanges()
        // Refreshes from here and from refreshData that fall within 300 ms of each other collapse
        // into one request through the debounce.
        observePaymentStateChanges()
        refreshData()
    }

    override fun onAttachView(view: FinalGradesView, viewLifecycle: Lifecycle?) {
        super.onAttachView(view, viewLifecycle)

        // Responses reach the view only while it is attached, but loading itself starts in init
        // whether or not a view exists.
        observeFinalMarksResponseData()
    }

    private fun observePaymentStateChanges() {
        compositeDisposable.add(
            subscriptionStateProvider.subscriptionStateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { refreshData() },
                    { e -> view?.showError(e) }
                )
        )
    }

    private fun observeFinalMarksResponseData() {
        compositeDisposable.add(
            repository.getLastFinalMarksResponseSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Null responses from the subject are skipped.
                    it?.let { response ->
                        handleFinalMarksResponse(response)
                    }
                }, {
                    view?.showError(it)
                })
        )
    }

    private fun observeRequestDataChanges() {
        Observable.combineLatest(
            listOf(
                contextPersonProvider.contextPersonSubject.filter { person ->
                    (person as? ContextPerson)?.let { p -> p.personId != null && p.group?.id != null } == true
                },
                refreshSubject
            )
        ) {
            // Index 0 is the person stream, because of the order of the list above.
            val contextPerson = it[0] as ContextPerson
            val personId = contextPerson.personId
            val groupId = contextPerson.group?.id
            // Persons without an id or group are filtered out above, so the stream is not ended
            // by this throw.
            if (personId == null || groupId == null) {
                throw Exception("No personId or groupId for finalMarks request")
            }

            FinalMarksRequestData(
                personId, groupId
            )
        }.debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(
                { loadFinalGrades(it) },
                { view?.showError(it) }
            ).also { compositeDisposable.add(it) }
    }

    fun refreshData() {
        refreshSubject.onNext(true)

    }

    private fun loadFinalGrades(finalMarksRequestData: FinalMarksRequestData) {
        // The success value is discarded; the view is updated only through
        // observeFinalMarksResponseData.
        compositeDisposable.add(repository.getFinalGrades(finalMarksRequestData)
            .subscribeOn(Schedulers.io())
            .retryWhen { observable ->
                observable.flatMap { throwable -> retryManager.observeRetry(throwable) }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.displayProgress(true) }
            .doFinally { view?.displayProgress(false) }
            .subscribe({}, { e -> view?.showError(e) }))
    }

    private fun handleFinalMarksResponse(finalMarksResponse: FinalMarksResponse) {
        val feedItems = flattenResponse(finalMarksResponse)
        // The payment state is read at the moment the list is rendered, not taken from the
        // response.
        view?.showGrades(feedItems, subscriptionStateProvider.getPaymentState())
        // If the paywall button is missing, the text is empty and both flags are false.
        view?.showPaidContainer(
            finalMarksResponse.goToPaywallButton?.text.orEmpty(),
            finalMarksResponse.goToPaywallButton?.contentRestricted() == true,
            finalMarksResponse.goToPaywallButton?.contentRestricted() == true
        )
    }

    private fun flattenResponse(
        finalMarksResponse: FinalMarksResponse?
    ): List<FeedItem> {
        val result = mutableListOf<FeedItem>()
        finalMarksResponse?.finalMarks?.forEach { finalMark ->
            result.add(finalMark)
        }
        // An empty placeholder is shown both when the response has no marks and when finalMarks is
        // null.
        if (result.isEmpty()) {
            result.add(EmptyGradesListItem(R.string.no_subject_grades_yet, R.drawable.tree))
        }
        return result
    }
}
