/*
 * Loads and shows one subject of one period. On creation the view model subscribes to the
 * repository's last-response stream, which produces every Success state, and to the subscription
 * state, each of whose emissions starts a load. A load runs on the io scheduler, goes through
 * RetryManager on failure, moves the state to Loading while keeping the old content, and its own
 * result only drives the marking of new marks as read. Failures become an Error state that keeps
 * content, plus a ShowError action. Screen events map to reloads, screenshot state switches and
 * navigation actions, and every Rx subscription is held in compositeDisposable.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.presenter

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.Content
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.repository.SubjectDetailsRepository
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.SubjectDetailsScreenAction
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.SubjectDetailsScreenEvent
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.SubjectDetailsScreenState
import ru.jaltatec.app.ui.main.shared.presentation.SharedViewModel
import ru.jaltatec.core.INewContentIndicatorsProvider
import ru.jaltatec.core.di.SavedStateViewModelFactory
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.subjectDetailsScreen.SubjectDetailsMarksWidget
import ru.jaltatec.core.networking.subjectDetailsScreen.SubjectDetailsResponse
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.ISubscriptionStateProvider

/**
 * One subject of one period: its marks widget, rating and rewards. The ids come from the
 * navigation arguments in the SavedStateHandle. New marks shown here are reported as read.
 */
class SubjectDetailsViewModel @AssistedInject constructor(
    private val repository: SubjectDetailsRepository,
    private val retryManager: RetryManager,
    private val settingsRepository: SettingsRepository,
    private val subscriptionStateProvider: ISubscriptionStateProvider,
    private val newContentIndicators: INewContentIndicatorsProvider,
    private val applicationContext: Context,
    @Assisted val savedStateHandle: SavedStateHandle
) : SharedViewModel<SubjectDetailsScreenState, SubjectDetailsScreenEvent, SubjectDetailsScreenAction?>(
    SubjectDetailsScreenState.Loading()
) {

    /**
     * A missing argument falls back to 0L, and that id is then used in the requests as is.
     */
    private val personId: Long = savedStateHandle.get<Long>(PERSON_ID) ?: 0L
    private val groupId: Long = savedStateHandle.get<Long>(GROUP_ID) ?: 0L
    private val subjectId: Long = savedStateHandle.get<Long>(SUBJECT_ID) ?: 0L
    private val periodId: Long = savedStateHandle.get<Long>(PERIOD_ID) ?: 0L

    /**
     * The response observer is registered before any load starts, so the first subscription
     * emission's load finds it in place.
     */
    init {
        observeResponseData()
        observeSubscription()
    }

    override fun onNewEvent(event: SubjectDetailsScreenEvent) {
        when (event) {
            SubjectDetailsScreenEvent.Refresh -> loadSubjectDetails()
            // Clearing the action to null marks it handled, so a new collector does not repeat it.
            SubjectDetailsScreenEvent.ActionInvoked -> setViewAction(null)
            // The two screenshot events only switch the state type and keep the same content.
            SubjectDetailsScreenEvent.PrepareToScreenshot ->
                viewState = SubjectDetailsScreenState.ReadyToCapture(viewState.content)
            SubjectDetailsScreenEvent.ScreenshotIsReady ->
                viewState = SubjectDetailsScreenState.Success(viewState.content)
            is SubjectDetailsScreenEvent.OpenMarksDetailsScreen -> openMarkDetails(event.mark)
            is SubjectDetailsScreenEvent.OpenLessonDetailsScreen -> openLessonDetails(event.mark)
        }
    }

    /**
     * Every payment state change loads the subject again, the first emission included.
     */
    private fun observeSubscription() {
        // Errors from the subscription stream are only printed and end this subscription, so later
        // payment changes trigger no reload.
        compositeDisposable.add(
            subscriptionStateProvider.subscriptionStateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loadSubjectDetails() }, { it.printStackTrace() })
        )
    }

    fun loadSubjectDetails() {
        // doOnSubscribe sits below retryWhen, so Loading is set once per load, not again on each
        // retry. Each failure goes to retryManager.observeRetry, whose emission resubscribes to
        // the request.
        compositeDisposable.add(
            repository.getSubjectMarks(personId, groupId, subjectId, periodId)
                .subscribeOn(Schedulers.io())
                .retryWhen { it.flatMap { throwable -> retryManager.observeRetry(throwable) } }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState = SubjectDetailsScreenState.Loading(viewState.content) }
                .subscribe({ startDelayedMarksViewer(it) }, { handleSubjectDetailsError(it) })
        )
    }

    private fun observeResponseData() {
        // An error here ends this subscription, so later responses would no longer update the
        // state.
        compositeDisposable.add(
            repository.lastResponseSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ handleSubjectDetailsResponse(it) }, { handleSubjectDetailsError(it) })
        )
    }

    private fun handleSubjectDetailsResponse(response: SubjectDetailsResponse) {
        // Ratings and rewards follow the main-rating setting, as on the grades list.
        val mainRatingSettings = settingsRepository.getMainRatingSetting()
        // The paywall button is kept only when it reports restricted content, and both hide flags
        // are always false here.
        viewState = SubjectDetailsScreenState.Success(
            Content(
                subject = response.subject,
                periodName = response.period?.periodName,
                rewardWidget = response.rewardsWidget,
                ratingWidget = response.rating,
                marksWidget = response.subjectDetailsMarksWidget,
                paywallButton = response.goToPaywallButton?.takeIf { it.contentRestricted() },
                shareButton = response.shareButton,
                ratingBottomSheet = response.ratingBottomSheet,
                rewardAndRatingEnabled = mainRatingSettings,
                hideAllMarks = false,
                hideAllRatings = false
            )
        )
    }

    /**
     * New marks are reported as read at once; their highlight stays for 2000 ms before the
     * repository clears it.
     */
    private fun startDelayedMarksViewer(response: SubjectDetailsResponse) {
        // Only recent marks flagged as new count, and marks without an id are dropped; for example
        // two new recent marks holding marks with ids 5, 7 and null give [5, 7].
        val newMarkIds = response.subjectDetailsMarksWidget?.markContainers
            ?.flatMap { it.recentMarks.orEmpty() }
            ?.filter { it.isNewMark() }
            ?.flatMap { it.marks.orEmpty() }
            ?.mapNotNull { it.id }
            .orEmpty()
        // Without new marks no timer or request is started.
        if (newMarkIds.isEmpty()) return
        // The local indicators are cleared at once, before the delayed server call.
        newMarkIds.forEach { newContentIndicators.removeMarkId(it) }
        compositeDisposable.add(
            Completable.timer(2000, TimeUnit.MILLISECONDS)
                .andThen(repository.readMarks(personId, newMarkIds.toTypedArray()))
                .subscribeOn(Schedulers.io())
                .retryWhen { it.flatMap { throwable -> retryManager.observeRetry(throwable) } }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { it.printStackTrace() })
        )
    }

    /**
     * The previous content is kept, so the screen can stay filled while the error is reported
     * through the action.
     */
    private fun handleSubjectDetailsError(throwable: Throwable) {
        viewState = SubjectDetailsScreenState.Error(throwable, viewState.content)
        setViewAction(SubjectDetailsScreenAction.ShowError(throwable))
    }

    /**
     * A log entry opens its lesson; a restricted mark is not opened.
     */
    private fun openMarkDetails(mark: SubjectDetailsMarksWidget.MarksContainer.RecentMark) {
        // Restricted marks open nothing, and a log entry leads to its lesson instead of a mark
        // screen.
        if (mark.contentRestricted()) return
        if (!mark.isNotLogEntry()) {
            openLessonDetails(mark)
            return
        }
        // A mark without a first mark id opens nothing.
        val markId = mark.getFirstMark()?.id ?: return
        setViewAction(SubjectDetailsScreenAction.OpenMarkDetailsScreen(personId, groupId, markId))
    }

    private fun openLessonDetails(mark: SubjectDetailsMarksWidget.MarksContainer.RecentMark) {
        // Without a lesson id nothing opens; the subject name comes from the current content or is
        // empty.
        val lessonId = mark.lessonId ?: return
        setViewAction(
            SubjectDetailsScreenAction.OpenLessonDetailsScreen(
                personId,
                groupId,
                lessonId,
                viewState.content?.subject?.name.orEmpty()
            )
        )
    }

    /**
     * These keys are read from the SavedStateHandle and must match the navigation argument names.
     */
    companion object {
        const val PERSON_ID = "personId"
        const val GROUP_ID = "groupId"
        const val SUBJECT_ID = "subjectId"
        const val PERIOD_ID = "periodId"
    }

    /**
     * Dagger supplies the SavedStateHandle as the assisted argument when the view model is
     * created.
     */
    @AssistedFactory
    interface Factory : SavedStateViewModelFactory<SubjectDetailsViewModel>
}
