/*
 * Drives the personal rating screen: when the context person or a refresh signal changes, it
 * builds a RatingRequest and starts a load through the repository. Results are drawn only from
 * what the repository publishes on lastRatingPersonalResponseSubject, once a view is attached.
 * Refreshes come from init, from refreshData and from every subscription-state emission. A 300 ms
 * debounce merges bursts into one load, and each load cancels the one before it. Drawing hides
 * marks and ratings when the matching experiment is on and paymentState is false. Help, bottom
 * sheet, subject and grades actions read the latest cached response or context person.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingPersonal.presenter

import androidx.lifecycle.Lifecycle

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.repository.RatingPersonalRepository
import ru.jaltatec.app.ui.main.rating.common.ratingPersonal.view.RatingPersonalView
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.ratingCommonScreen.RatingRequest
import ru.jaltatec.core.networking.ratingCommonScreen.personal.RatingPersonalResponse
import ru.jaltatec.core.networking.ratingCommonScreen.personal.RatingScreenRankingPlaces
import ru.jaltatec.core.networking.ratingCommonScreen.personal.RatingSubject
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

class RatingPersonalPresenter(
    val repository: RatingPersonalRepository,
    val retryManager: RetryManager,
    val settingsRepository: SettingsRepository,
    val subscriptionStateProvider: ISubscriptionStateProvider,
    private val contextPersonProvider: IContextPersonProvider
) : BasePresenter<RatingPersonalView>() {

    /**
     * Holds the last refresh signal. Because a BehaviorSubject replays it, combineLatest can emit
     * as soon as contextPersonSubject has a value. The Boolean itself is never read; only the
     * emission matters.
     */
    private val refreshSubject = BehaviorSubject.create<Boolean>()

    /**
     * Placeholder returned by the combiner when ids are missing. The subscriber compares by
     * reference, so only this instance is skipped, not an equal request built from real ids of 0.
     */
    private val emptyRatingRequest = RatingRequest(0, 0)

    /**
     * Handle of the current load, kept so the next loadRating can cancel it; it is also added to
     * compositeDisposable.
     */
    private var ratingLoadDisposable: Disposable? = null

    init {
        observePaymentStateChanges()
        observeRequestDataChanges()
        // Seeds refreshSubject. Without it, combineLatest would wait for the first outside refresh
        // or payment-state emission.
        refreshData()
    }

    override fun onAttachView(view: RatingPersonalView, viewLifecycle: Lifecycle) {
        super.onAttachView(view, viewLifecycle)
        // Rendering starts only once a view is attached, and a new subscription is added on each
        // attach.
        observeRatingPersonalResponseData()
    }

    private fun observePaymentStateChanges() {
        compositeDisposable += subscriptionStateProvider.subscriptionStateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                {
                    // Any emission, true or false, triggers a reload.
                    refreshData()
                },
                { it.printStackTrace() }
            )
    }

    fun refreshData() {
        refreshSubject.onNext(true)
    }

    private fun observeRequestDataChanges() {
        // Emits whenever either source emits, once both have a value. The debounce keeps only the
        // last request of a burst: a person change and a refresh 100 ms apart cause a single load.
        compositeDisposable += Observable.combineLatest(
            listOf(contextPersonProvider.contextPersonSubject, refreshSubject)
        ) {
            // it[0] is the context person because of its place in the list; the refresh value at
            // it[1] is unused.
            val studentId = (it[0] as ContextPerson).personId
            val groupId = (it[0] as ContextPerson).group?.id
            if (studentId != null && groupId != null) {
                RatingRequest(studentId, groupId)
            } else {
                // An Rx combiner may not return null, so after the error is shown a placeholder
                // request is returned and skipped before loadRating.
                view?.showError(Throwable("personId or groupId is null"))
                emptyRatingRequest
            }
        }
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it !== emptyRatingRequest) loadRating(it)
                },
                { it.printStackTrace() }
            )
    }

    private fun loadRating(ratingRequest: RatingRequest) {
        // The result is ignored here. Loaded data reaches the view only through
        // lastRatingPersonalResponseSubject. Each call cancels the previous load before starting
        // a new one.
        ratingLoadDisposable?.dispose()
        // Disposing the previous load runs its doFinally, which hides progress, before this
        // subscription's doOnSubscribe shows it again.
        compositeDisposable += repository.getPersonalRating(ratingRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen {
                // Each error goes to retryManager.observeRetry. An emission from it resubscribes
                // to getPersonalRating; an error from it ends the load and reaches showError.
                it.flatMap { exception ->
                    retryManager.observeRetry(exception)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.displayProgress(true) }
            .doFinally {
                // doFinally also runs on dispose, so progress is hidden when a load is cancelled
                // as well as when it ends.
                view?.displayProgress(false)
            }
            .subscribe(
                { },
                { view?.showError(it) }
            ).also { ratingLoadDisposable = it }
    }

    private fun observeRatingPersonalResponseData() {
        compositeDisposable += repository.lastRatingPersonalResponseSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                {
                    // Null values of the subject are skipped, so nothing is drawn until a response
                    // exists.
                    it?.let { handleRatingPersonalResponse(it) }
                },
                { view?.showError(it) }
            )
    }

    private fun handleRatingPersonalResponse(response: RatingPersonalResponse) {
        view?.setTabsScreenHeader(
            subtitle = response.ratingDate,
            isGroupRatingVisible = response.isGroupRatingEnabled
        )

        // True only when the experiment is on and the user has not paid. A missing user context or
        // experiments object gives false.
        val hideAllMarks =
            settingsRepository.getUserContext()?.experiments?.hideAllMarksExperimentEnabled() == true && !subscriptionStateProvider.paymentState

        val hideAllRatings =
            settingsRepository.getUserContext()?.experiments?.hideAllRatingsExperimentEnabled() == true && !subscriptionStateProvider.paymentState

        showRatingGroup(response.groupRating, hideAllMarks, hideAllRatings)
        showRatingParallel(response.parallelRating, hideAllMarks, hideAllRatings)
        view?.showDescriptionLabel(response.ratingDescription?.body)

        // Subjects get only hideAllMarks. A null subjectTop or subject list is shown as an empty
        // list.
        val subjectListWithHiddenMarksIfNeeded =
            response.subjectTop?.subjects?.map { it ->
                it.copy(hideAllMarks = hideAllMarks)
            }

        view?.showSubjectTop(
            subjectList = subjectListWithHiddenMarksIfNeeded
                ?: listOf(),
            subjectTitle = response.subjectTop?.title
        )

        // Shown only when the subscription state is exactly false; a null value hides it.
        view?.showPaidContainer(subscriptionStateProvider.subscriptionStateSubject.value == false)
    }

    private fun showRatingGroup(
        ratingWidget: RatingScreenRankingPlaces?,
        hideAllMarks: Boolean,
        hideAllRatings: Boolean
    ) {
        ratingWidget?.let {
            val listInClass: List<RankingPlace>? =
                ratingWidget.rankingPlaces?.map {
                    it.copy(
                        hideAllMarks = hideAllMarks,
                        hideAllRatings = hideAllRatings
                    )
                }

            // Keep only other people's places and put the context person's place second
            val listInClassWithoutAuthor = if (hideAllRatings) {
                // Example: places [A, Me, B] filter to [A, B], and Me is inserted at index 1,
                // giving [A, Me, B]. If Me is the only place, the filtered list is empty, so Me
                // goes to index 0. Only the first context-person place is added back.
                listInClass?.filter { it.contextPerson == null }?.toMutableList()?.apply {
                    listInClass.firstOrNull { it.contextPerson != null }?.let { place -> add(minOf(1, size), place) }
                }
            } else {
                listInClass
            }

            view?.showRatingInClass(listInClassWithoutAuthor)
        }
    }

    private fun showRatingParallel(
        ratingWidget: RatingScreenRankingPlaces?,
        hideAllMarks: Boolean,
        hideAllRatings: Boolean
    ) {
        ratingWidget?.let {
            val listInParallel: List<RankingPlace>? =
                ratingWidget.rankingPlaces?.map {
                    it.copy(
                        hideAllMarks = hideAllMarks,
                        hideAllRatings = hideAllRatings
                    )
                }

            // Keep only other people's places and put the context person's place second
            val listInParallelWithoutAuthor = if (hideAllRatings) {
                // Same reordering as the class list: [Me, A, B] becomes [A, Me, B], and a list
                // without a context-person place is unchanged apart from the copied flags.
                listInParallel?.filter { it.contextPerson == null }?.toMutableList()?.apply {
                    listInParallel.firstOrNull { it.contextPerson != null }
                        ?.let { place -> add(minOf(1, size), place) }
                }
            } else {
                listInParallel
            }

            view?.showRatingInParallel(listInParallelWithoutAuthor)
        }
    }

    fun getHelp() {
        // Uses the cached response only; nothing happens before the first load or when helpUrl is
        // null.
        repository.lastRatingPersonalResponseSubject.value?.helpUrl?.let {
            view?.getHelp(it)
        }
    }

    fun openRatingBottomSheet(
        isGroupSelected: Boolean = false
    ) {
        val hideAllMarks =
            settingsRepository.getUserContext()?.experiments?.hideAllMarksExperimentEnabled() == true && !subscriptionStateProvider.paymentState

        // This flag reads the mobileRatingsHideAllExperiment property, while
        // handleRatingPersonalResponse calls hideAllRatingsExperimentEnabled().
        val hideAllRatings =
            settingsRepository.getUserContext()?.experiments?.mobileRatingsHideAllExperiment == true && !subscriptionStateProvider.paymentState

        repository.lastRatingPersonalResponseSubject.value?.ratingBottomSheet
            ?.let { ratingBottomSheet ->
                val listWithoutAllAuthors =
                    ratingBottomSheet.rankingPlaces?.map { it.copy(hideAllMarks = hideAllMarks, hideAllRatings = hideAllRatings) }
                        ?.let {
                            if (hideAllRatings) {
                                // Inside apply, it still refers to the mapped list from let, not
                                // the filtered copy. So the context person's place is found there
                                // and inserted at index minOf(1, size).
                                it.filter { it.contextPerson == null }.toMutableList()
                                    .apply { it.firstOrNull { it.contextPerson != null }?.let { place -> add(minOf(1, size), place) } }
                            } else {
                                it
                            }
                        }

                // The sheet opens only when the cached response has a group. A null rankingPlaces
                // list opens it with an empty list.
                ratingBottomSheet.group?.let {
                    view?.openRatingBottomSheet(
                        listWithoutAllAuthors
                            ?: listOf(),
                        it,
                        isGroupSelected,
                        ratingBottomSheet.isCriteria
                    )
                }
            }
    }

    fun onSubjectClicked(subjectItem: RatingSubject) {
        // Ids are read from the current context person at click time, not from the request that
        // produced the shown rating.
        val studentId = contextPersonProvider.contextPersonSubject.value?.personId
        val groupId = contextPersonProvider.contextPersonSubject.value?.group?.id
        val subjectId = subjectItem.subject?.id

        if (studentId != null && groupId != null && subjectId != null) {
            view?.openRatingBySubjectScreen(
                RatingBySubjectRequest(
                    personId = studentId,
                    groupId = groupId,
                    subjectId = subjectId
                )
            )
        } else {
            view?.showError(Throwable("personId or groupId or subjectId is null"))
        }
    }

    fun openGradesScreen() {
        // The period is passed on as is, including null when there is no context person or
        // reporting period group.
        view?.openGradesScreen(contextPersonProvider.contextPersonSubject.value?.reportingPeriodGroup?.currentOrFirstExistsPeriod)
    }
}
