/*
 * Loads one mark's details for the screen and pushes them to the attached view. handleArgs must
 * run first: it stores the person, group and mark ids, starts the first load and begins listening
 * for subscription changes. Each load, whether from handleArgs, a payment change or
 * reloadMarkDetails, reuses those stored ids. The last response is cached in markDetails for the
 * compare click.
 */
package ru.jaltatec.app.ui.main.sections.feed.presenters

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.networking.responses.MarkDetailsResponse
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.feed.repositories.FeedRepository
import ru.jaltatec.app.ui.main.sections.feed.views.MarkDetailsView

class MarkDetailsPresenter(
    private val repository: FeedRepository,
    val retryManager: RetryManager,
    val settingsRepository: SettingsRepository,
    val subscriptionStateProvider: ISubscriptionStateProvider
) : BasePresenter<MarkDetailsView>() {
    var personId: Long = 0
    var groupId: Long = 0
    private var markId: Long = 0
    /**
     * Set only by a successful response; reading it earlier, as onCompareClick does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var markDetails: MarkDetailsResponse


    fun handleArgs(personId: Long, groupId: Long, markId: Long) {
        this.personId = personId
        this.groupId = groupId
        this.markId = markId

        loadMarkDetails(personId, groupId, markId)
        observePaymentStateChanges()
    }

    /**
     * Every emission triggers a full reload with the stored ids, so the paid flag and content are
     * refreshed together.
     */
    private fun observePaymentStateChanges() {
        compositeDisposable.add(subscriptionStateProvider
                .getSubscriptionStateSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onPaymentStateChanged(it)
                }, {
                    view?.showError(it)
                }))
    }

    /**
     * The emitted flag is not used here; the fresh paid state is read again in
     * handleMarksDetailsResponse.
     */
    private fun onPaymentStateChanged(paid: Boolean) {
        loadMarkDetails(personId, groupId, markId)
    }

    private fun loadMarkDetails(personId: Long, groupId: Long, markId: Long) {
        // The token fetch and the repository call both run on the io scheduler, and the results
        // are delivered on the main thread.
        compositeDisposable.add(SingleFromCallable { settingsRepository.getAccessToken() }
                .flatMap { repository.getMarkDetails(it, personId, groupId, markId) }
                .subscribeOn(Schedulers.io())
                .retryWhen {
                    // Each failure is handed to retryManager; when its observable emits, the whole
                    // chain, token fetch included, is resubscribed, and if it errors, that error
                    // reaches showError.
                    it.flatMap { throwable ->
                        retryManager.observeRetry(throwable)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view?.displayProgress(true) }
                .doFinally { view?.displayProgress(false) }
                .doFinally { view?.startPostponedTransition() }
                .subscribe({
                    handleMarksDetailsResponse(it as MarkDetailsResponse)
                }, {
                    view?.showError(it)
                })
        )
    }

    fun reloadMarkDetails() {
        loadMarkDetails(personId, groupId, markId)
    }

    /**
     * The paid state is read at response time, so both the details and the ask-teacher button
     * reflect the current subscription.
     */
    private fun handleMarksDetailsResponse(response: MarkDetailsResponse) {
        markDetails = response
        val isPaidUser = subscriptionStateProvider.getPaymentState()
        view?.showMarkDetails(response, isPaidUser)
        if ("true" == "true") view?.showChart(markDetails)

        view?.showRating(response.getMarkDetails(), response.getCategories())
        view?.showAskTeacherButton(response.messengerEntryPoint, isPaidUser)
    }


    /**
     * Person and group come from the last selected person in settings, not from the presenter's
     * stored ids, and fall back to 0 when none is selected; the log is sent before navigating.
     */
    fun onCompareClick(view: View) {
        val person = settingsRepository.lastSelectedPerson()
        val personId: Long = person?.personId ?: 0L
        val groupId: Long = person?.group?.id ?: 0L
        val periodId: Long = markDetails.period.id ?: 0L
        val subjectId: Long = markDetails.subject.id
        logRatingSubject(view)
        this.view?.showSubjectDetails(personId, groupId, subjectId, periodId)
    }

    /**
     * The label joins a fixed prefix and the subject id, for example subject 42 gives "notSet;42".
     */
    private fun logRatingSubject(view: View) {
        val subjectId = markDetails.subject.id

        this.view?.logRatingSubject("notSet;$subjectId", view)
    }

}
