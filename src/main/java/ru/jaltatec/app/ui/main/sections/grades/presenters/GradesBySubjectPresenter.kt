/*
 * Drives the grades-by-subject screen. It turns the context person, the selected period and a
 * refresh trigger into one debounced grades request. The request is fetched through
 * GradesRepository, and the results are shown by observing repository.lastMarksResponseSubject,
 * which starts each time a view attaches. Each response is flattened into feed items: an optional
 * rating widget, an optional ask-teacher entry, and the subject rows or an empty-state row. The
 * subjects, the person reference and the in-flight request handle are state shared between the
 * init-time subscriptions and the view callbacks.
 */
package ru.jaltatec.app.ui.main.sections.grades.presenters

import android.view.View
import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.networking.gradesScreen.AverageMark
import ru.jaltatec.app.core.networking.gradesScreen.GradesRatingRankingPlace
import ru.jaltatec.app.core.networking.gradesScreen.GradesRatingWidget
import ru.jaltatec.app.core.networking.gradesScreen.Mark
import ru.jaltatec.app.core.networking.gradesScreen.MarksCorrection
import ru.jaltatec.app.core.networking.gradesScreen.MarksResponse
import ru.jaltatec.app.core.networking.gradesScreen.SubjectMarks
import ru.jaltatec.app.core.networking.models.AskTeacher
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.IContextPersonProvider
import ru.jaltatec.app.core.utils.INewContentIndicatorsProvider
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.grades.data.EmptyGradesListItem
import ru.jaltatec.app.ui.main.sections.grades.data.GradesRequestData
import ru.jaltatec.app.ui.main.sections.grades.data.Optional
import ru.jaltatec.app.ui.main.sections.grades.repositories.GradesRepository
import ru.jaltatec.app.ui.main.sections.grades.views.GradesBySubjectView
import ru.jaltatec.app.ui.main.sections.grades.views.SelectPeriodListener

class GradesBySubjectPresenter(private val repository: GradesRepository,
                               val retryManager: RetryManager,
                               val settingsRepository: SettingsRepository,
                               val subscriptionStateProvider: ISubscriptionStateProvider,
                               private val newContentIndicators: INewContentIndicatorsProvider,
                               private val contextPersonProvider: IContextPersonProvider
): BasePresenter<GradesBySubjectView>(), SelectPeriodListener {

    /**
     * The Boolean value is never read. Each onNext only makes combineLatest emit again, so the
     * same person and period are requested again.
     */
    private val refreshSubject = BehaviorSubject.create<Boolean>()
    /**
     * Wraps the period in Optional so that a missing period can still be emitted. The
     * BehaviorSubject keeps the latest value, so onAttachView and showSubjectDetailsScreen can
     * read it at any time.
     */
    private val selectedPeriodSubject: BehaviorSubject<Optional<Period>> = BehaviorSubject.create()
    /**
     * Remembers the last person seen, so displayed marks are cleared only when the person actually
     * changes.
     */
    private var currentContextPerson: ContextPerson? = null
    /**
     * Handle to the current grades request, so that a newer request data emission can cancel it.
     */
    private var gradesRequestDisposable: Disposable? = null

    /**
     * combineLatest in observeRequestDataChanges emits only once the person, the period and the
     * refresh subjects all have a value. The final refreshData call supplies the refresh value.
     */
    init {
        observePersonChanges()
        observePaymentStateChanges()
        observeMarkIndicatorsChanges()
        observeRequestDataChanges()
        refreshData()
    }

    /**
     * Looks the id up only among the periods of the current person's reporting group. If the id is
     * unknown or no person is set, the current selection is left unchanged.
     */
    fun handleArgs(periodId: Long) {
        val person = contextPersonProvider.getContextPersonSubject().value
        val period = person?.reportingPeriodGroup?.periods?.firstOrNull { it.id == periodId }
        if (period != null) {
            periodSelected(period)
        }
    }

    /**
     * Response observation is added on every attach rather than in init. The period label is
     * restored from selectedPeriodSubject.
     */
    override fun onAttachView(view: GradesBySubjectView, viewLifecycle: Lifecycle?) {
        super.onAttachView(view, viewLifecycle)
        observeMarksResponseData()
        view.displaySelectedPeriod(selectedPeriodSubject.value?.data)
    }

    private fun observePersonChanges() {
        compositeDisposable.add(contextPersonProvider.getContextPersonSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Every person emission resets the selection to the group's current or first
                    // period. A person without a period group yields null, which leads to the
                    // empty state.
                    periodSelected(it.reportingPeriodGroup?.getCurrentOrFirstExistsPeriod())
                    onContextPersonChanged(it)
                }, { it.printStackTrace() })
        )
    }

    private fun onContextPersonChanged(contextPerson: ContextPerson) {
        // Compares with equals, so re-emitting an equal person keeps the shown marks. A real
        // change pushes an empty MarksResponse so the previous person's grades disappear.
        if (currentContextPerson != contextPerson) {
            currentContextPerson = contextPerson
            repository.lastMarksResponseSubject.onNext(MarksResponse())
        }
    }

    /**
     * Any emission from the subscription state triggers a refresh, whatever the state value is.
     */
    private fun observePaymentStateChanges() {
        compositeDisposable.add(
            subscriptionStateProvider.getSubscriptionStateSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                           refreshData()
                       }, { view?.showError(it) }
                )
        )
    }

    fun refreshData() {
        refreshSubject.onNext(true)
    }

    private fun observeRequestDataChanges() {
        // The list form of combineLatest hands the combiner an array, so each element is cast back
        // by index: 0 is the person, 1 is the period.
        val dataObservable = Observable.combineLatest(
                listOf(
                        contextPersonProvider.getContextPersonSubject(),
                        selectedPeriodSubject,
                        refreshSubject
                )) { mSubjects ->
            val person = mSubjects[0] as ContextPerson
            val contextPersonId = person.personId
            val groupId = person.group?.id
            // periodId is null when the Optional holds no period, for example after
            // periodSelected(null).
            val periodId = (mSubjects.getOrNull(1) as Optional<Period>?)?.data?.id

            when {
                contextPersonId != null &&
                groupId != null &&
                periodId != null -> GradesRequestData(contextPersonId, groupId, periodId)
                else -> {
                    // Showing the empty state happens inside the combiner as a side effect. The
                    // zeros are a sentinel that loadGrades treats as "no request".
                    showNoReportingPeriods()
                    GradesRequestData(0, 0, 0)
                }
            }
        }.debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
        compositeDisposable.add(
                dataObservable
                        .subscribe(
                                { loadGrades(it) }
                                , { it.printStackTrace() }))
    }

    private fun loadGrades(data: GradesRequestData) {
        // Removing the handle from the CompositeDisposable also disposes it. The previous request
        // is therefore cancelled even when the new data is the zero sentinel.
        gradesRequestDisposable?.let { compositeDisposable.remove(it) }
        gradesRequestDisposable = null
        // A period id of 0 stops here, after the old request has been cancelled, so nothing is
        // loaded.
        if (data.periodId == 0L) return
        // The success callback is empty, so results reach the screen only through
        // lastMarksResponseSubject. Each error is passed to retryManager.observeRetry, which
        // decides whether and when to resubscribe.
        val disposable =
                repository.getGrades(data.personId, data.groupId, data.periodId)
                        .subscribeOn(Schedulers.io())
                        .retryWhen { it.flatMap { retryManager.observeRetry(it) } }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { view?.displayProgress(true) }
                        .doFinally { view?.displayProgress(false) }
                        .subscribe({ }, { view?.showError(it) })
        gradesRequestDisposable = disposable
        compositeDisposable.add(disposable)
    }

    private fun observeMarksResponseData() {
        compositeDisposable.add(
                repository.lastMarksResponseSubject
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                                       // Null responses are skipped instead of clearing the list.
                                       it?.let { handleGradesResponse(it) }
                                   }, { view?.showError(it) })
        )
    }

    private fun handleGradesResponse(response: MarksResponse) {
        // New-mark ids are published to the indicators provider before the list is drawn.
        newContentIndicators.updateMarksIds(fetchNewMarkIds(response.periodMarks))
        showData(response)
    }

    private fun showData(response: MarksResponse?) {
        val ratingEnabled = settingsRepository.getMainRatingSetting()
        val grades = flattenResponse(response, ratingEnabled)
        view?.showGrades(grades, subscriptionStateProvider.getPaymentState(), ratingEnabled)
        if (view != null) {
            val goToPaywallButton = response?.goToPaywallButton
            val text = goToPaywallButton?.text ?: ""
            // Example: a restricted paywall button whose first subject's first recent mark is not
            // restricted gives button visible and hint visible. If that mark is restricted, or
            // missing, only the button is visible.
            val buttonVisible = response?.goToPaywallButton?.contentRestricted() == true
            val hintVisible = if (buttonVisible) {
                response?.periodMarks?.firstOrNull()?.recentMarks?.firstOrNull()?.contentRestricted() == false
            } else false
            view?.showPaidContainer(text, buttonVisible, hintVisible)
        }
    }

    private fun flattenResponse(response: MarksResponse?, ratingEnabled: Boolean): List<FeedItem> {
        val originalData = mutableListOf<FeedItem>()
        response?.run {
            // adding rating data if available
            rating?.let {
                // The rating is shown only when the setting is on and the selected period equals
                // the current period of the stored last selected person. The rating object is
                // changed in place before it is added.
                if (selectedPeriodSubject.value?.data == settingsRepository.lastSelectedPerson()?.reportingPeriodGroup?.currentPeriod
                        && ratingEnabled) {
                    mapRatingListWithContextUser(it)
                    mapRankingPlacesWithColor(it)
                    originalData.add(rating)
                }
            }
            // adding ask teacher button...
            askTeacher?.let {
                originalData.add(askTeacher)
            }
            // ...and subjects data
            periodMarks?.let {
                // Adds copies of the subject rows and of their recent marks, not the response's
                // own objects.
                originalData.addAll(periodMarks.map { subjectMarks ->
                    subjectMarks.copy(recentMarks = subjectMarks.recentMarks?.map { it.copy() })
                })
            }
            // if there are no subject marks, show empty grades
            if (periodMarks.isNullOrEmpty()) {
                // Added when the period marks are null as well as when they are empty. With no
                // response at all, the list is left empty.
                originalData.add(EmptyGradesListItem(R.string.no_subject_grades_yet,
                                                     R.drawable.tree))
            }
        }
        return originalData
    }

    /**
     * Attaches the current context person to the user's own ranking row, if there is one.
     */
    private fun mapRatingListWithContextUser(rating: GradesRatingWidget) {
        val person = contextPersonProvider.getContextPersonSubject().value
        rating.rankingPlaces
                ?.find { it.isContextUser }
                ?.contextPerson = person
    }

    private fun mapRankingPlacesWithColor(rating: GradesRatingWidget) {
        // Colours are based on position among the other users only. Example: places A, me, B, C
        // filter to A, B, C, giving A grey, B yellow, C yellow. The user's own row is then
        // coloured purple.
        rating.rankingPlaces?.filter { !it.isContextUser }?.forEachIndexed { index, place ->
            when (index) {
                0 -> place.color = GradesRatingRankingPlace.RankingColor.Grey
                else -> place.color = GradesRatingRankingPlace.RankingColor.Yellow
            }
        }
        rating.rankingPlaces
                ?.find { it.isContextUser }
                ?.color = GradesRatingRankingPlace.RankingColor.Purple
    }

    private fun showNoReportingPeriods() {
        view?.showGrades(listOf(EmptyGradesListItem(R.string.no_reporting_periods_yet, R.drawable.tree)),
                         subscriptionStateProvider.getPaymentState(),
                         settingsRepository.getMainRatingSetting())
    }

    /**
     * Gathers the Mark objects of every recent mark and every final mark flagged isNew. The map
     * calls are used only for their side effects.
     */
    private fun fetchNewMarkIds(subjectMarks: List<SubjectMarks>?): List<Long> {
        val newMarksIds = mutableListOf<Mark>()
        subjectMarks?.map {
            it.recentMarks?.filter { it.isNew == true }?.map {
                it.marks?.run { newMarksIds.addAll(this) }
            }
        }
        subjectMarks
                ?.map {
                    it.finalMark?.run {
                        if (isNew == true)
                            it.finalMark?.marks?.run { newMarksIds.addAll(this) }
                    }
                }
        // Marks without an id are dropped.
        return newMarksIds.filter { it.id != null }.map { it.id!! }
    }

    fun logRatingSubject(subjectMarks: SubjectMarks, view: View?) {
        if (view != null) {
            // The label has the form "place;subjectId", with "notSet" and -1 used when a value is
            // missing.
            Log.logRatingSubject(javaClass, view,
                                 "${subjectMarks.rankingPlace?.place ?: "notSet"};${subjectMarks.subject?.id ?: -1}")
        }
    }

    fun showSubjectDetailsScreen(feedItem: SubjectMarks) {
        // Reads the person from settingsRepository, not from the context person subject. Any
        // missing id is sent as 0.
        val selectedPerson = settingsRepository.lastSelectedPerson()
        val contextPersonId = selectedPerson?.personId ?: 0L
        val contextGroupId = selectedPerson?.group?.id ?: 0L
        val subjectId = feedItem.subject?.id ?: 0L
        val periodId = selectedPeriodSubject.value?.data?.id ?: 0L
        view?.showSubjectDetailsScreen(contextPersonId, contextGroupId, subjectId, periodId)
    }

    fun showHowToUpgradeAvgMarkDialog(subjectMarks: SubjectMarks) {
        // The dialog opens only when the subject has both an average mark and a marks correction.
        subjectMarks.averageMarks?.let { averageMark ->
            subjectMarks.marksCorrection?.let { marksCorrection ->
                showHowToUpgradeAvgMarkDialog(averageMark, marksCorrection)
            }
        }
    }

    private fun showHowToUpgradeAvgMarkDialog(averageMark: AverageMark, marksCorrection: MarksCorrection) {
        view?.showHowToUpgradeAvgMarkDialog(averageMark, marksCorrection)
    }

    fun openChatScreen(askTeacher: AskTeacher) {
        // let is not null-safe here, so it also runs when chatInfo is null. A missing jid opens
        // the chat list instead of a single chat.
        askTeacher.chatInfo?.jid.let {
            if (it == null) view?.openChats()
            else view?.openChat(it)
        }
    }

    override fun periodSelected(period: Period?) {
        // The null period is still emitted below, so the request pipeline also lands on the zero
        // sentinel and loads nothing.
        if (period == null)
            showNoReportingPeriods()
        selectedPeriodSubject.onNext(Optional(period))
        view?.displaySelectedPeriod(period)
    }

    private fun observeMarkIndicatorsChanges() {
        // Indicator changes are passed to the repository, which is left to update the marks it
        // holds.
        compositeDisposable.add(newContentIndicators.getNewMarksIdsSubject()
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({
                                                       onMarkIndicatorsChanged(it)
                                                   }, { it.printStackTrace() }))
    }

    private fun onMarkIndicatorsChanged(newMarksIds: List<Long>) {
        repository.updateMarksIndicators(newMarksIds)
    }

    fun selectPeriod() {
        val selectedPeriodGroup = settingsRepository.lastSelectedPerson()?.reportingPeriodGroup
        // An empty list is offered when no person or period group is stored.
        view?.showSelectPeriodDialog(selectedPeriodGroup?.periods ?: ArrayList())
    }

    fun findOutRequiredMarksCountClick() {
        // Paid users only close the dialog. Others are sent to the payment screen with the
        // "marks_correction_bottom" source.
        if (subscriptionStateProvider.getPaymentState()) view?.closeHowToUpgradeAvgMarkDialog()
        else view?.showPaymentScreen(null, "marks_correction_bottom")
    }

    fun openMarksCorrectionScreen(averageMarks: AverageMark, marksCorrection: MarksCorrection) {
        // Gated like findOutRequiredMarksCountClick: paid users see the dialog, and others see the
        // payment screen with the same source.
        if (subscriptionStateProvider.getPaymentState()) showHowToUpgradeAvgMarkDialog(averageMarks, marksCorrection)
        else view?.showPaymentScreen(null, "marks_correction_bottom")
    }
}
