/*
 * Requests are built from the latest context person combined with refresh signals, debounced by
 * 300 ms on the main thread, and each request starts a load. The view reads results only from the
 * repository's replaying subject. A load discards its own result, so a view attached after a load
 * still gets the last response through that subject. Construction starts the payment and request
 * observers and sends the first refresh; the response observer starts in onAttachView.
 */
package ru.jaltatec.app.ui.main.rating.common.ratingGroup.presenter

import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.repository.RatingGroupRepository
import ru.jaltatec.app.ui.main.rating.common.ratingGroup.view.RatingGroupView
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.ratingCommonScreen.RatingRequest
import ru.jaltatec.core.networking.ratingCommonScreen.group.RatingGroupResponse
import ru.jaltatec.core.networking.ratingCommonScreen.group.RatingSubject
import ru.jaltatec.core.networking.requests.RatingBySubjectRequest
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

/**
 * The class (group) rating tab: the places of the person's groups by subject. Built like the
 * personal rating presenter: a refresh or a new context person loads the rating again, and the
 * view is fed from the repository's last response.
 */
class RatingGroupPresenter(
    val repository: RatingGroupRepository,
    val retryManager: RetryManager,
    val settingsRepository: SettingsRepository,
    val subscriptionStateProvider: ISubscriptionStateProvider,
    private val contextPersonProvider: IContextPersonProvider
) : BasePresenter<RatingGroupView>() {

    /**
     * Its value is only a trigger; combineLatest needs it to emit once, which the refreshData call
     * in init does.
     */
    private val refreshSubject = BehaviorSubject.create<Boolean>()

    /**
     * The latest load's subscription; it is also in compositeDisposable, so clearing that also
     * stops the load.
     */
    private var ratingLoadDisposable: Disposable? = null

    init {
        observePaymentStateChanges()
        observeRequestDataChanges()
        refreshData()
    }

    override fun onAttachView(view: RatingGroupView, viewLifecycle: Lifecycle) {
        super.onAttachView(view, viewLifecycle)
        // Subscribed on each attach, so a newly attached view gets the replayed last response at
        // once.
        observeRatingGroupResponseData()
    }

    private fun observePaymentStateChanges() {
        // Any emission of the subscription state reloads the rating, so the places and the paid
        // container follow it.
        compositeDisposable += subscriptionStateProvider.subscriptionStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ refreshData() }, { it.printStackTrace() })
    }

    fun refreshData() {
        refreshSubject.onNext(true)
    }

    private fun observeRequestDataChanges() {
        // Emits once both sources have emitted, then on each new person or refresh. A person with
        // personId 5 and group id 7 yields a single RatingRequest(5, 7).
        compositeDisposable += Observable.combineLatest(
            listOf(contextPersonProvider.contextPersonSubject, refreshSubject)
        ) {
            // Index 0 is the person subject, the first source in the list.
            val person = it[0] as ContextPerson
            val studentId = person.personId
            val groupId = person.group?.id
            if (studentId != null && groupId != null) {
                listOf(RatingRequest(studentId, groupId))
            } else {
                // An incomplete person shows an error and yields an empty list, so no load starts.
                view?.showError(Throwable("personId or groupId is null"))
                emptyList<RatingRequest>()
            }
        }
            .debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe({ it.forEach { request -> loadRating(request) } }, { it.printStackTrace() })
    }

    private fun loadRating(ratingRequest: RatingRequest) {
        // A newer request cancels the previous load, so a slow earlier response cannot land last.
        ratingLoadDisposable?.dispose()
        // retryWhen resubscribes each time retryManager's observable for the error emits. Progress
        // shows on subscribe and hides on success, error or dispose. The success value is dropped
        // because the repository has already pushed it to its subject.
        compositeDisposable += repository.getGroupRating(ratingRequest)
            .subscribeOn(Schedulers.io())
            .retryWhen { it.flatMap { exception -> retryManager.observeRetry(exception) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.displayProgress(true) }
            .doFinally { view?.displayProgress(false) }
            .subscribe({ }, { view?.showError(it) })
            .also { ratingLoadDisposable = it }
    }

    private fun observeRatingGroupResponseData() {
        compositeDisposable += repository.lastRatingGroupResponseSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ handleRatingGroupResponse(it) }, { view?.showError(it) })
    }

    private fun handleRatingGroupResponse(response: RatingGroupResponse) {
        view?.setTabsScreenHeader(response.date)
        view?.showSubjectsRating(response.subjectsRating.orEmpty())
        // Shown only for an explicit false, as on the personal tab.
        view?.showPaidContainer(subscriptionStateProvider.subscriptionStateSubject.value == false)
    }

    /**
     * Before any load succeeds there is no cached response, so nothing happens.
     */
    fun getHelp() {
        repository.lastRatingGroupResponseSubject.value?.helpUrl?.let { view?.getHelp(it) }
    }

    fun onSubjectClicked(subjectItem: RatingSubject) {
        // Reads the current person directly. For example, person 5, group 7 and subject 12 open
        // RatingBySubjectRequest(5, 7, 12); if any id is missing, an error is shown instead.
        val studentId = contextPersonProvider.contextPersonSubject.value?.personId
        val groupId = contextPersonProvider.contextPersonSubject.value?.group?.id
        val subjectId = subjectItem.subject?.id

        if (studentId != null && groupId != null && subjectId != null) {
            view?.openRatingBySubjectScreen(RatingBySubjectRequest(studentId, groupId, subjectId))
        } else {
            view?.showError(Throwable("personId or groupId or subjectId is null"))
        }
    }
}
