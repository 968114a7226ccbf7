/*
 * Shows a person's grades grouped by subject for one reporting period, and keeps them current as
 * the person, period, study year, subscription or settings change. Three subjects carry the
 * selection: the selected period, a refresh trigger and the chosen past study year. The first two
 * are combined with the context person into request data, which starts a repository load with
 * retry. The screen is drawn from the repository's last marks response stream rather than from the
 * load itself; the load only reports new mark ids to the indicators, which flow back into the
 * repository. View events either change the period, request a refresh or emit a one-off navigation
 * action.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.presentation

import android.content.Context
import androidx.lifecycle.SavedStateHandle

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.data.GradesRequestData
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.data.Optional
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.Content
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.GradesBySubjectScreenAction
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.GradesBySubjectScreenEvent
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.GradesBySubjectScreenState
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.repositories.GradesRepository
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.IStudyYearProvider
import ru.jaltatec.app.ui.main.shared.presentation.SharedViewModel
import ru.jaltatec.core.INewContentIndicatorsProvider
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.gradesBySubjectScreen.Period
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksResponse
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRatingRankingPlace
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRatingWidget
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodSubjectItem
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodSubjectMarks
import ru.jaltatec.core.networking.gradesBySubjectScreen.StudyYear
import ru.jaltatec.core.networking.models.Subject
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider

/**
 * Starts in the Loading state; every subscription made here goes into compositeDisposable.
 */
class GradesBySubjectViewModel @AssistedInject constructor(
    private val repository: GradesRepository,
    private val retryManager: RetryManager,
    private val settingsRepository: SettingsRepository,
    private val subscriptionStateProvider: ISubscriptionStateProvider,
    private val newContentIndicators: INewContentIndicatorsProvider,
    private val contextPersonProvider: IContextPersonProvider,
    private val applicationContext: Context,
    private val yearProvider: IStudyYearProvider,
    @Assisted val savedStateHandle: SavedStateHandle
) : SharedViewModel<GradesBySubjectScreenState, GradesBySubjectScreenEvent, GradesBySubjectScreenAction?>
    (GradesBySubjectScreenState.Loading()) {

    /**
     * Remembered only to tell a different person from a repeated emission, so that only a real
     * change puts the screen back to Loading.
     */
    private var currentContextPerson: ContextPerson? = null
    /**
     * Holds the running load so the next request can dispose it before starting another.
     */
    private var loadMarksDisposable: Disposable? = null
    /**
     * A missing argument gives 0, which matches no period; any Number type is accepted.
     */
    private val periodId: Long = savedStateHandle.get<Number>(PERIOD_ID)?.toLong() ?: 0L
    /**
     * Has no initial value, so the combined request stream stays silent until some period is
     * selected; an Optional holding null later leads to the no-periods state.
     */
    private val selectedPeriodSubject = BehaviorSubject.create<Optional<Period>>()
    /**
     * The emitted Boolean is never read; each emission only makes the combined stream rebuild the
     * request from the latest person and period, which triggers a new load.
     */
    private val refreshSubject = BehaviorSubject.create<Boolean>()
    /**
     * Holds an empty Optional for the current year. It is read through .value and is not part of
     * the combined stream, so a change here does not reload by itself.
     */
    private val selectedYearSubject = BehaviorSubject.createDefault(Optional<StudyYear>(null))

    companion object {
        const val PERIOD_ID = "periodId"
    }

    /**
     * refreshData here puts a value into the BehaviorSubject, which keeps it for the combined
     * stream. That stream also needs a person and a period before the first load can start.
     */
    init {
        observePersonChanges()
        observePaymentStateChanges()
        observeMarkIndicatorsChanges()
        observeRequestDataChanges()
        refreshData()
        handleArgs(periodId)
        observeMarksResponseData()
        observeAppSettingsChanges()
        observeStudyYearChanges()
    }

    private fun observeStudyYearChanges() {
        compositeDisposable.add(
            yearProvider.selectedStudyYearSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onStudyYearChanged(it) }, { it.printStackTrace() })
        )
    }

    /**
     * A chosen study year switches the request to that year's group and period; the current year
     * (or none) goes back to the person's own group.
     */
    private fun onStudyYearChanged(year: Optional<StudyYear>) {
        // A year marked current counts as no year. For example, a current 2nd year becomes null,
        // so the person's own group is used.
        val studyYear = year.data?.takeIf { !it.isCurrent }
        // A repeated year causes no new selection and no reload.
        if (selectedYearSubject.value?.data == studyYear) return
        selectedYearSubject.onNext(Optional(studyYear))
        // With a past year, that year's own period is used. If that period is null, the takeIf
        // stops the fallback to the person's period, so period is null and only refreshData runs.
        val period = studyYear?.period
            ?: contextPersonProvider.contextPersonSubject.value?.reportingPeriodGroup
                ?.currentOrFirstExistsPeriod?.takeIf { studyYear == null }?.toGradesPeriod()
        period?.let { periodSelected(it) } ?: refreshData()
    }

    private fun observeAppSettingsChanges() {
        compositeDisposable.add(
            settingsRepository
                .getSettingsChangedSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onAppSettingsChanged(it) }, { it.printStackTrace() })
        )
    }

    /**
     * Only the String "show_main_rating" acts; anything else is ignored. A refresh is needed
     * because flattenResponse reads this setting when it builds the list.
     */
    private fun onAppSettingsChanged(changedSetting: Any) {
        if (changedSetting is String) {
            when (changedSetting) {
                "show_main_rating" -> {
                    refreshData()
                }
            }
        }
    }

    override fun onNewEvent(event: GradesBySubjectScreenEvent) {
        when (event) {
            // Clears the one-off action once the view has handled it, so it is not handled again.
            GradesBySubjectScreenEvent.ActionInvoked -> setViewAction(null)
            is GradesBySubjectScreenEvent.PeriodCLicked -> periodSelected(event.period)
            is GradesBySubjectScreenEvent.Refresh -> refreshSubject.onNext(true)
            is GradesBySubjectScreenEvent.CardClicked -> openSubjectDetailsScreen(event.subject)
        }
    }

    /**
     * Looks the id up among the context person's periods. An id that matches nothing, such as the
     * default 0, selects nothing.
     */
    fun handleArgs(periodId: Long) {
        val contextPerson = contextPersonProvider.contextPersonSubject.value
        val period = contextPerson
            ?.reportingPeriodGroup
            ?.periods
            ?.firstOrNull{ it.id == periodId }

        period?.let {
            periodSelected(it.toGradesPeriod())
        }
    }

    /**
     * Converts a core period into the screen's Period, taking the localized name with its number
     * from the application context.
     */
    private fun ru.jaltatec.core.networking.Period.toGradesPeriod() =
        Period(id = id, periodName = getLocalizedNameWithNumber(applicationContext), isCurrent = current, type = type)

    private fun observePersonChanges() {
        compositeDisposable.add(
            contextPersonProvider
                .contextPersonSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs on every person emission, even for the same person: it refreshes the
                    // year list and re-selects that person's current or first period.
                    yearProvider.updateStudyYearsList(it.studyYearsControl?.studyYears)
                    it.reportingPeriodGroup?.currentOrFirstExistsPeriod?.let { period ->
                        periodSelected(period.toGradesPeriod())
                    }
                    onContextPersonChanged(it)
                }, { it.printStackTrace() })
        )
    }

    /**
     * Comparison uses equals, so an equal person object leaves the shown state untouched.
     */
    private fun onContextPersonChanged(contextPerson: ContextPerson) {
        if (currentContextPerson != contextPerson) {
            currentContextPerson = contextPerson
            viewState = GradesBySubjectScreenState.Loading()
        }
    }

    /**
     * Any subscription state emission reloads, because the paid flags in the response may change;
     * a stream error becomes the Error state.
     */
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

    /**
     * combineLatest emits only after all three sources have a value, and then again on each new
     * value from any of them. Each emission is mapped to one GradesRequestData and passed to
     * loadMarks.
     */
    private fun observeRequestDataChanges() {
        compositeDisposable.add(
            Observable
                .combineLatest(
                    listOf(
                        contextPersonProvider.contextPersonSubject,
                        selectedPeriodSubject,
                        refreshSubject
                    )
                ) { latestValues ->
                    val person = latestValues[0] as ContextPerson
                    val personId = person.personId
                    // A chosen past study year brings its own group.
                    val groupId = selectedYearSubject.value?.data?.groupId ?: person.group?.id
                    // The period slot holds the Optional pushed by periodSelected; a null period
                    // or null id both give a null periodId.
                    @Suppress("UNCHECKED_CAST")
                    val periodId = (latestValues.getOrNull(1) as Optional<Period>?)?.data?.id
                    // For example, a person with no group and no past year gives groupId null. The
                    // screen switches to no reporting periods, and the all-zero request is dropped
                    // by the zero-period check in loadMarks.
                    if (personId == null || groupId == null || periodId == null) {
                        showNoReportingPeriods()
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


    /**
     * On success only the new mark ids are sent to the indicators; the screen itself is updated
     * through lastMarksResponseSubject. Each error goes to retryManager.observeRetry, and
     * handleError runs only if that retry stream ends with an error.
     */
    private fun loadMarks(gradesRequestData: GradesRequestData) {
        // Zero marks a request that could not be built and must not reach the server.
        if (gradesRequestData.periodId == 0L) return
        // Disposing the earlier load keeps its response from being delivered after this newer
        // request has started.
        loadMarksDisposable?.let {  if (!it.isDisposed) it.dispose() }
        loadMarksDisposable = repository
            .getGrades(
                userId = gradesRequestData.personId,
                groupId = gradesRequestData.groupId,
                periodId = gradesRequestData.periodId
            )
            .subscribeOn(Schedulers.io())
            .retryWhen { errors -> errors.flatMap { retryManager.observeRetry(it) } }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Keeps the content already shown while the new load runs.
                viewState = GradesBySubjectScreenState.Loading(content = viewState.content)
            }
            // Only a loaded response tells the indicators which marks are new: the repository's
            // later copies come from the indicators themselves and would echo back to them.
            .subscribe({ newContentIndicators.updateMarksIds(fetchNewMarkIds(it.periodSubjectMarks)) }, { handleError(it) })
        compositeDisposable.add(loadMarksDisposable!!)
    }

    /**
     * Keeps the previous content, so the Error state can still show the last data.
     */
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
                    // Null values are skipped, so an empty repository value does not clear the
                    // screen.
                    if (it != null) handleResponse(it)
                }, { handleError(it) })
        )
    }

    private fun handleResponse(response: PeriodMarksResponse) {
        showData(response)
    }

    /**
     * Builds the list, the optional paywall container, the payment state and the periods into one
     * Content. The state kind depends on whether any subjects came back.
     */
    private fun showData(response: PeriodMarksResponse) {
        val ratingEnabled = settingsRepository.getMainRatingSetting()
        val list = flattenResponse(response, ratingEnabled)
        val paidContentButton = response.goToPaywallButton
        // The container is built only when the response has a paywall button and that button
        // reports restricted content; a missing text becomes "".
        val paidContentContainer = if (paidContentButton != null && paidContentButton.contentRestricted()) {
            val text = paidContentButton.text ?: ""
            // Padding is needed only when some subject is listed above the button.
            Content.PaidContainer(
                text = text,
                needPadding = !response.periodSubjectMarks.isNullOrEmpty()
            )
        } else {
            null
        }
        val paymentState = subscriptionStateProvider.paymentState
        val periods = response.periods
        // The selected period is taken from the response's list when it is there, so its name is
        // the one the server gives.
        val selectedId = selectedPeriodSubject.value?.data?.id
        val selectedPeriod = periods?.firstOrNull { it.id == selectedId } ?: selectedPeriodSubject.value?.data
        val content = Content(
            items = list,
            paid = paymentState,
            paidContainer = paidContentContainer,
            selectedPeriod = selectedPeriod,
            periods = periods,
            surveyLink = response.surveyLink
        )
        // A null or empty subject list still carries the content, so the periods and paywall can
        // be shown with the no-subjects state.
        viewState = if (response.periodSubjectMarks.isNullOrEmpty()) {
            GradesBySubjectScreenState.NoSubjectsInReportingPeriodYet(content = content)
        } else {
            GradesBySubjectScreenState.Success(content = content)
        }
    }


    /**
     * The list starts with the rating widget, then lists the subjects. The widget is added only
     * when the selected period's id equals the last selected person's current period id and the
     * rating setting is on. For example, selected 7, current 7 and enabled puts the widget first;
     * selected 6 leaves it out.
     */
    private fun flattenResponse(
        response: PeriodMarksResponse?,
        ratingEnabled: Boolean
    ): List<PeriodSubjectItem> {
        val list = mutableListOf<PeriodSubjectItem>()
        response?.let { marksResponse ->
            marksResponse.rating?.let {
                val selectedPeriod = selectedPeriodSubject.value?.data
                val currentPeriodId = settingsRepository.lastSelectedPerson()?.reportingPeriodGroup?.currentPeriod?.id
                val actualForCurrentPeriod = selectedPeriod?.id == currentPeriodId && ratingEnabled
                if (actualForCurrentPeriod) {
                    // The colours are set on the widget in place before it is added to the list.
                    mapRankingPlacesWithColor(it)
                    list.add(it)
                }
            }
            // Each subject is copied before the flag is set, so the response's own items keep
            // their value of ratingDisplayEnabled.
            marksResponse.periodSubjectMarks?.let { subjects ->
                list.addAll(subjects.map { marks -> marks.copy().also { it.ratingDisplayEnabled = ratingEnabled } })
            }
        }
        return list
    }

    /**
     * Colours are set on the places in place. Among places whose isContextUser is not true, the
     * first becomes Grey and the rest Yellow; the first context user becomes Purple. For example,
     * [A, me, B, C] gives A Grey, B and C Yellow, and me Purple.
     */
    private fun mapRankingPlacesWithColor(rating: PeriodMarksRatingWidget) {
        rating.rankingPlaces
            ?.filter { it.isContextUser != true }
            ?.forEachIndexed { index, place ->
                place.color =
                    if (index == 0) PeriodMarksRatingRankingPlace.RankingColor.Grey
                    else PeriodMarksRatingRankingPlace.RankingColor.Yellow
            }
        rating.rankingPlaces
            ?.firstOrNull { it.isContextUser == true }
            ?.color = PeriodMarksRatingRankingPlace.RankingColor.Purple
    }



    private fun showNoReportingPeriods() {
        viewState = GradesBySubjectScreenState.NoReportingPeriodsYet()
    }

    /**
     * Collects the ids of marks from every recent-mark entry flagged new, across all containers of
     * all subjects. Null ids are skipped and duplicates are kept.
     */
    private fun fetchNewMarkIds(subjectMarks: List<PeriodSubjectMarks>?): List<Long> {
        val list = mutableListOf<Long>()
        subjectMarks?.forEach { subject ->
            subject.markContainers?.forEach { container ->
                container.recentMarks
                    ?.filter { it.isNew == true }
                    ?.forEach { grade -> grade.marks?.mapNotNullTo(list) { it.id } }
            }
        }
        return list
    }

    /**
     * Pushes the period into the request stream, which triggers a load, and shows the new
     * selection at once. The copy keeps the current state kind, and null content stays null.
     */
    private fun periodSelected(period: Period?) {
        selectedPeriodSubject.onNext(Optional(period))
        val newContent = viewState.content?.copy(selectedPeriod = period)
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

    /**
     * Hands the indicators' ids to the repository, whose updated response then reaches
     * observeMarksResponseData.
     */
    private fun onMarkIndicatorsChanged(newMarksIds: List<Long>) {
        repository.updateMarksIndicators(newMarksIds)
    }

    private fun openSubjectDetailsScreen(subject: Subject) {
        // A restricted subject leads to the paywall instead of its details.
        if (subject.contentRestricted()) {
            setViewAction(GradesBySubjectScreenAction.OpenPaymentScreen(utmCampaign = "grades_screen"))
            return
        }
        // Person and group come from the last selected person in settings, but a chosen past
        // year's group is used first; each missing id becomes 0.
        val lastSelectedPerson = settingsRepository.lastSelectedPerson()
        val personId = lastSelectedPerson?.personId ?: 0L
        val groupId = selectedYearSubject.value?.data?.groupId ?: lastSelectedPerson?.group?.id ?: 0L
        val subjectId = subject.id ?: 0L
        val periodId = selectedPeriodSubject.value?.data?.id ?: 0L
        // The mood is taken from the first recent mark of the first container of the matching
        // subject in the list already shown; otherwise it is null.
        val subjectMood = (viewState.content?.items
            ?.firstOrNull { it is PeriodSubjectMarks && it.subject?.id == subject.id } as? PeriodSubjectMarks)
            ?.markContainers?.firstOrNull()?.recentMarks?.firstOrNull()?.mood

        setViewAction(
            GradesBySubjectScreenAction.OpenSubjectDetailsScreen(
                personId = personId,
                groupId = groupId,
                subjectId = subjectId,
                periodId = periodId,
                subjectMood = subjectMood
            )
        )
    }

    /**
     * Lets the SavedStateHandle be supplied when the ViewModel is created, while the other
     * dependencies are injected.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<GradesBySubjectViewModel>
}
