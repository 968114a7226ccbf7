package ru.jaltatec.app.ui.main.sections.grades.presentation

import androidx.lifecycle.SavedStateHandle

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.main.SavedStateViewModelFactory
import ru.jaltatec.app.core.networking.RetryManager
import ru.jaltatec.app.core.networking.gradesScreen.GradesEmptyRecentMarks
import ru.jaltatec.app.core.networking.gradesScreen.GradesRatingRankingPlace
import ru.jaltatec.app.core.networking.gradesScreen.GradesRatingWidget
import ru.jaltatec.app.core.networking.gradesScreen.Mark
import ru.jaltatec.app.core.networking.gradesScreen.MarksResponse
import ru.jaltatec.app.core.networking.gradesScreen.SubjectMarks
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.IContextPersonProvider
import ru.jaltatec.app.core.utils.INewContentIndicatorsProvider
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.grades.data.EmptyGradesListItem
import ru.jaltatec.app.ui.main.sections.grades.data.GradesRequestData
import ru.jaltatec.app.ui.main.sections.grades.data.Optional
import ru.jaltatec.app.ui.main.sections.grades.repositories.GradesRepository
import ru.jaltatec.app.ui.main.sections.grades.views.Content
import ru.jaltatec.app.ui.main.sections.grades.views.GradesBySubjectScreenAction
import ru.jaltatec.app.ui.main.sections.grades.views.GradesBySubjectScreenEvent
import ru.jaltatec.app.ui.main.sections.grades.views.GradesBySubjectScreenState
import ru.jaltatec.app.ui.main.shared.presentation.SharedViewModel

class GradesBySubjectViewModel @AssistedInject constructor(
    private val repository: GradesRepository,
    private val retryManager: RetryManager,
    private val settingsRepository: SettingsRepository,
    private val subscriptionStateProvider: ISubscriptionStateProvider,
    private val newContentIndicators: INewContentIndicatorsProvider,
    private val contextPersonProvider: IContextPersonProvider,
    @Assisted val savedStateHandle: SavedStateHandle
) : SharedViewModel<GradesBySubjectScreenState, GradesBySubjectScreenEvent, GradesBySubjectScreenAction>
    (GradesBySubjectScreenState.Loading()) {

    private var currentContextPerson: ContextPerson? = null
    private var loadMarksDisposable: Disposable? = null
    /**
     * Throws if the argument is missing; any Number type is accepted and converted to Long.
     */
    private val periodId: Long = requireNotNull(savedStateHandle.get<Number>(PERIOD_ID)).toLong()
    private val selectedPeriodSubject = BehaviorSubject.create<Optional<Period>>()
    private val refreshSubject = BehaviorSubject.create<Boolean>()

    companion object {
        const val PERIOD_ID = "periodId"
    }

    init {
        observePersonChanges()
        observePaymentStateChanges()
        observeMarkIndicatorsChanges()
        observeRequestDataChanges()
        refreshData()
        handleArgs(periodId)
        observeMarksResponseData()
        observeAppSettingsChanges()
    }

    private fun observeAppSettingsChanges() {
        compositeDisposable.add(
            settingsRepository
                .settingsChangedSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onAppSettingsChanged(it) }, { it.printStackTrace() })
        )
    }

    private fun onAppSettingsChanged(it: Any) {
        // Only the main-rating key triggers a reload; other setting changes are ignored.
        if (it is String) {
            when (it) {
                "show_main_rating" -> {
                    refreshData()
                }
            }
        }
    }

    override fun onNewEvent(event: GradesBySubjectScreenEvent) {
        when (event) {
            // Clears the one-shot action once the view has handled it, so it does not fire again.
            GradesBySubjectScreenEvent.ActionInvoked -> viewAction = null
            is GradesBySubjectScreenEvent.PeriodCLicked -> periodSelected(event.period)
            is GradesBySubjectScreenEvent.Refresh -> refreshSubject.onNext(true)
            is GradesBySubjectScreenEvent.OpenChatCLicked -> openChatScreen(event.jid)
            is GradesBySubjectScreenEvent.MarkCorrectionSectionClicked -> marksCorrectionClicked(event)
            is GradesBySubjectScreenEvent.CardClicked -> openSubjectDetailsScreen(event.subjectMarks)
            is GradesBySubjectScreenEvent.AboutMarkCorrectionClicked -> aboutMarksCorrectionClicked(event)
        }
    }

    private fun marksCorrectionClicked(event: GradesBySubjectScreenEvent.MarkCorrectionSectionClicked) {
        // Paying users open the screen only when both values are present; others always go to the
        // paywall.
        if (subscriptionStateProvider.getPaymentState()) {
            if (event.marksCorrection != null && event.averageMark != null) {
                viewAction = GradesBySubjectScreenAction.OpenHowToUpgradeAvgScreen(
                    marksCorrection = event.marksCorrection,
                    goal = event.averageMark
                )
            }
        } else {
            viewAction = GradesBySubjectScreenAction.OpenPaymentScreen(
                subReferer = "marks_correction_bottom"
            )
        }
    }

    private fun aboutMarksCorrectionClicked(event: GradesBySubjectScreenEvent.AboutMarkCorrectionClicked) {
        if (event.marksCorrection != null && event.averageMark != null) {
            viewAction = GradesBySubjectScreenAction.OpenHowToUpgradeAvgScreen(
                marksCorrection = event.marksCorrection,
                goal = event.averageMark
            )
        }
    }

    fun handleArgs(periodId: Long) {
        val contextPerson = contextPersonProvider.contextPersonSubject.value
        val period = contextPerson
            ?.reportingPeriodGroup
            ?.periods
            ?.firstOrNull{ it.id == periodId }

        period?.let {
            periodSelected(it)
        }
    }

    private fun observePersonChanges() {
        compositeDisposable.add(
            contextPersonProvider
                .contextPersonSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Every person emission resets the selection to that person's current or first
                    // existing period.
                    it.reportingPeriodGroup?.currentOrFirstExistsPeriod?.let { period ->
                        periodSelected(period)
                    }
                    onContextPersonChanged(it)
                }, { it.printStackTrace() })
        )
    }

    private fun onContextPersonChanged(it: ContextPerson) {
        // A blank Loading state, which drops the old content, is shown only when the person
        // differs from the last one seen.
        if (currentContextPerson != it) {
            currentContextPerson = it
            viewState = GradesBySubjectScreenState.Loading()
        }
    }

    private fun observePaymentStateChanges() {
        compositeDisposable.add(
            subscriptionStateProvider.subscriptionStateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refreshData() }, { handleError(it) })
        )
    }

    fun refreshData() {
        refreshSubject.onNext(true)
    }

    private fun observeRequestDataChanges() {
        // Emits only after all three sources have a value; refreshData in init gives
        // refreshSubject its first value, and every later refresh re-emits the latest person and
        // period.
        compositeDisposable.add(
            Observable
                .combineLatest(
                    listOf(
                        contextPersonProvider.contextPersonSubject,
                        selectedPeriodSubject,
                        refreshSubject
                    )
                ) { subjects ->
                    val person = subjects[0] as ContextPerson
                    val personId = person.personId
                    val groupId = person.group?.id
                    // combineLatest over a list hands back an untyped array; index 1 is always
                    // selectedPeriodSubject because the list has three fixed entries.
                    @Suppress("UNCHECKED_CAST")
                    val periodId = (subjects.getOrNull(1) as Optional<Period>?)?.data?.id
                    if (personId == null || groupId == null || periodId == null) {
                        showNoReportingPeriods()
                        // The sentinel keeps combineLatest emitting when an id is missing;
                        // loadMarks skips any request whose periodId is 0, so this path only
                        // switches the screen to the no-reporting-periods state.
                        GradesRequestData(0L, 0L, 0L)
                    } else {
                        GradesRequestData(
                            personId = personId,
                            groupId = groupId,
                            periodId = periodId
                        )
                    }
                }
                .subscribe({ loadMarks(it) }, { it.printStackTrace() })
        )
    }


    private fun loadMarks(gradesRequestData: GradesRequestData) {
        // Skips the zero-id sentinel built in observeRequestDataChanges, so no request is sent for
        // it.
        if (gradesRequestData.periodId == 0L) return
        // Cancels any request still in flight before a new person, period or refresh starts
        // another one.
        loadMarksDisposable?.let {  if (!it.isDisposed) it.dispose() }
        loadMarksDisposable = repository
            .getGrades(
                personId = gradesRequestData.personId,
                groupId = gradesRequestData.groupId,
                periodId = gradesRequestData.periodId
            )
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { retryManager.observeRetry(it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Keeps the previous content visible while reloading, so the list does not blank
                // out on refresh or period change.
                viewState = GradesBySubjectScreenState.Loading(content = viewState.content)
            }
            .subscribe({ }, { handleError(it) })
        compositeDisposable.add(loadMarksDisposable!!)
    }

    private fun handleError(throwable: Throwable) {
        val previousContent = viewState.content
        viewState = GradesBySubjectScreenState.Error(
            content = previousContent,
            throwable = throwable
        )
    }

    private fun observeMarksResponseData() {
        compositeDisposable.add(
            repository
                .lastMarksResponseSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Null responses are skipped, so the current state stays as it is.
                    if (it != null) handleResponse(it)
                }, { handleError(it) })
        )
    }

    private fun handleResponse(response: MarksResponse) {
        // Indicators are updated before rendering, so the ids come from the same response that is
        // shown.
        val newMarkIds = fetchNewMarkIds(response.periodMarks)
        newContentIndicators.updateMarksIds(newMarkIds)
        showData(response)
    }

    private fun showData(response: MarksResponse) {
        val ratingEnabled = settingsRepository.mainRatingSetting
        val list = flattenResponse(response, ratingEnabled)
        val paidContentButton = response.goToPaywallButton
        // A paywall container is built only when the button exists and reports restricted content.
        val paidContentContainer = if (paidContentButton != null && paidContentButton.contentRestricted()) {
            val text = paidContentButton.text ?: ""
            // true only when the first recent mark exists and is not restricted
            val receivedMarks = response.periodMarks
                ?.firstOrNull()
                ?.recentMarks
                ?.firstOrNull()
                ?.contentRestricted() == false
            Content.PaidContainer(
                buttonText = text,
                receivedMarks = receivedMarks
            )
        } else {
            null
        }
        val paymentState = subscriptionStateProvider.getPaymentState()
        val selectedPeriod = selectedPeriodSubject.value?.data
        // Periods come from the last selected person in settings, not from contextPersonSubject.
        val receivedPeriods = settingsRepository.lastSelectedPerson()?.reportingPeriodGroup?.periods
        val content = Content(
            gradesList = list,
            paymentState = paymentState,
            ratingEnabled = ratingEnabled,
            paidContentContainer = paidContentContainer,
            period = selectedPeriod,
            receivedPeriods = receivedPeriods
        )
        viewState = GradesBySubjectScreenState.Success(content = content)
    }


    private fun flattenResponse(
        response: MarksResponse?,
        ratingEnabled: Boolean
    ): List<FeedItem> {
        val list = mutableListOf<FeedItem>()
        response?.let { marksResponse ->
            marksResponse.rating?.let {
                val selectedPeriod = selectedPeriodSubject.value?.data
                val currentPeriod = settingsRepository.lastSelectedPerson()?.reportingPeriodGroup?.currentPeriod
                // The rating widget appears only for the current period and only while the
                // main-rating setting is on.
                val actualForCurrentPeriod = selectedPeriod == currentPeriod && ratingEnabled
                if (actualForCurrentPeriod) {
                    // Both helpers change the widget in place before it is added to the list.
                    mapRatingListWithContextUser(it)
                    mapRankingPlacesWithColor(it)
                    list.add(it)
                }
            }
            marksResponse.askTeacher?.let { list.add(it) }
            marksResponse.periodMarks?.let { list.addAll(
                it.map { marks ->
                    val recentMarks = marks.recentMarks
                    val finalMark = marks.finalMark
                    // A subject with no recent marks and a null or empty final mark becomes a
                    // placeholder row with its name, or an empty name if it has none.
                    if (recentMarks.isNullOrEmpty() && (finalMark == null || finalMark.isEmpty())) {
                        GradesEmptyRecentMarks(marks.subject?.name ?: "")
                    } else {
                        // Each recent-mark entry is copied with copy(), so the list holds new
                        // instances rather than the response's own.
                        marks.copy(recentMarks = recentMarks?.map { grade -> grade.copy() })
                    }
                }
            ) }
            // Added when periodMarks is null or empty; the rating and ask-teacher items can still
            // come before it.
            if (response.periodMarks.isNullOrEmpty()) {
                list.add(
                    EmptyGradesListItem(
                        stringRes = R.string.no_subject_grades_yet,
                        imageRes = R.drawable.tree
                    )
                )
            }
        }
        return list
    }

    private fun mapRatingListWithContextUser(rating: GradesRatingWidget) {
        val contextPerson = contextPersonProvider.contextPersonSubject.value
        // Only the first place flagged as the context user receives the person.
        rating.rankingPlaces
            ?.firstOrNull { it.isContextUser == true }
            ?.contextPerson = contextPerson
    }

    /**
     * Among other pupils the first gets Grey and the rest Yellow; the first context user gets
     * Purple. For example, [A, me, B, C] gives A Grey, B Yellow, C Yellow, me Purple.
     */
    private fun mapRankingPlacesWithColor(rating: GradesRatingWidget) {
        rating.rankingPlaces
            ?.filter { it.isContextUser != true }
            ?.forEachIndexed { index, gradesRatingRankingPlace ->
                gradesRatingRankingPlace.color =
                    if (index == 0) GradesRatingRankingPlace.RankingColor.Grey
                    else GradesRatingRankingPlace.RankingColor.Yellow
            }
        rating.rankingPlaces
            ?.firstOrNull { it.isContextUser == true }
            ?.color = GradesRatingRankingPlace.RankingColor.Purple
    }



    private fun showNoReportingPeriods() {
        viewState = GradesBySubjectScreenState.NoReportingPeriodsYet()
    }

    /**
     * Collects mark ids from new recent marks and then from new final marks. Marks without an id
     * are dropped, and duplicates are kept.
     */
    private fun fetchNewMarkIds(subjectMarks: List<SubjectMarks>?): List<Long> {
        val list = mutableListOf<Mark>()
        subjectMarks?.forEach { subjectMarks ->
            val newRecentMarks = subjectMarks.recentMarks
                ?.filter { it.isNew == true }
            newRecentMarks?.forEach { grade ->
                grade.marks?.let {
                    list.addAll(it)
                }
            }
        }
        subjectMarks?.forEach { subjectMarks ->
            subjectMarks.finalMark?.let { grade ->
                if (grade.isNew == true) {
                    grade.marks?.let {
                        list.addAll(it)
                    }
                }
            }
        }
        return list.mapNotNull { it.id }
    }

    private fun openChatScreen(jid: String?) {
        // Without a jid the chat list opens instead of a single chat.
        viewAction = if (jid == null)
            GradesBySubjectScreenAction.OpenChatsScreen
        else
            GradesBySubjectScreenAction.OpenChatScreen(jid)
    }

    private fun periodSelected(period: Period?) {
        // Optional lets a null period travel through the BehaviorSubject, which cannot hold null;
        // a null period then leads to the no-reporting-periods state.
        selectedPeriodSubject.onNext(Optional(period))
        // Content is null after a blank Loading state, so only the period on the stream changes
        // then.
        val newContent = viewState.content?.copy(period = period)
        viewState = viewState.copy(content = newContent)
    }

    private fun observeMarkIndicatorsChanges() {
        compositeDisposable.add(
            newContentIndicators
                .newMarksIdsSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onMarkIndicatorsChanged(it) }, { it.printStackTrace() })
        )
    }

    private fun onMarkIndicatorsChanged(newMarksIds: List<Long>) {
        repository.updateMarksIndicators(newMarksIds)
    }

    fun findOutRequiredMarksCountClick() {
        // Paying users just close the screen; others are sent to the paywall with the same referer
        // as the correction section.
        viewAction = if (subscriptionStateProvider.getPaymentState()) {
            GradesBySubjectScreenAction.CloseHowToUpgradeAvgScreen
        } else {
            GradesBySubjectScreenAction.OpenPaymentScreen("marks_correction_bottom")
        }
    }

    private fun openSubjectDetailsScreen(subjectMarks: SubjectMarks) {
        val lastSelectedPerson = settingsRepository.lastSelectedPerson()
        // Missing ids fall back to 0 and are still passed on to the details screen.
        val personId = lastSelectedPerson?.personId ?: 0L
        val groupId = lastSelectedPerson?.group?.id ?: 0L
        val subjectId = subjectMarks.subject?.id ?: 0L
        val periodId = selectedPeriodSubject.value?.data?.id ?: 0L

        viewAction = GradesBySubjectScreenAction.OpenSubjectDetailsScreen(
            personId = personId,
            groupId = groupId,
            subjectId = subjectId,
            periodId = periodId
        )
    }

    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<GradesBySubjectViewModel>
}
