/*
 * Drives the lesson details screen by joining the lesson details kept in the repository with a
 * local action state, then turning each pair into a list of feed rows for the view. Loading calls
 * only start repository requests; their results come back through the repository's details
 * subject, which the combined stream watches. User actions such as completing homework or
 * uploading a file push an Action into the subject, and the rows re-render with progress
 * placeholders. After a file is deleted or an upload event arrives, details are reloaded, and the
 * changed homework is sent through the homework pipeline once the new details show up. handleArgs
 * must be called first, because later requests reuse the ids it stores.
 */
package ru.jaltatec.app.ui.main.sections.lessonDetails.presenter

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ru.jaltatec.app.R
import ru.jaltatec.app.R.string
import ru.jaltatec.app.core.UploadIntentService
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.ui.main.sections.daybook.data.AttachmentTaskEvent
import ru.jaltatec.app.ui.main.sections.daybook.presenter.HomeWorkPipeline
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.LessonDetailsView
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsAddAttachmentItem
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsAttachmentItem
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsFileItem
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsForecastItem
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsHeaderItem
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsHomeworkItem
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsImportantWorkItem
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsInProgressItem
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsMarkItem
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsNoMarksItem
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsProItem
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsTeacherCommentItem
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsTeacherItem
import ru.jaltatec.app.ui.main.sections.lessonDetails.view.models.LessonDetailsTitleItem
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.FeedItem.ViewType
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.models.Attachment
import ru.jaltatec.core.networking.models.HomeWork
import ru.jaltatec.core.networking.responses.LessonCompleteResponse
import ru.jaltatec.core.networking.responses.LessonDetailsResponse
import ru.jaltatec.core.networking.wrappers.LessonHomeworkWrapper
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Holds the person, group and lesson ids from handleArgs, and every later load, delete and upload
 * reuses them.
 */
class LessonDetailsPresenter @Inject constructor(
    private val repository: DayBookRepository,
    val retryManager: RetryManager,
    val settingsRepository: SettingsRepository,
    private val applicationContext: Context,
    private val homeWorkPipeline: HomeWorkPipeline,
    val subscriptionStateProvider: ISubscriptionStateProvider
) : BasePresenter<LessonDetailsView>() {

    /**
     * Kept apart from the other subscriptions so that attaching the view again can dispose the old
     * combined stream before building a new one, and two streams never render into the same view.
     */
    private var loadLessonDetailsSubscription: Disposable? = null

    /**
     * A BehaviorSubject replays its latest action to each new subscriber. combineLatest emits
     * nothing until every source has emitted once, so the NoAction seeded in init lets the first
     * details render at once.
     */
    private val remoteActionsSubject = BehaviorSubject.create<Action>()

    /**
     * These ids stay 0 until handleArgs runs, and reloadCurrentLessonDetails treats 0 as not yet
     * set.
     */
    private var personId: Long = 0
    private var groupId: Long = 0
    private var lessonId: Long = 0
    /**
     * Set after a deletion or an attachment event, and cleared once a details object other than
     * lastRenderedDetails is handled.
     */
    private var publishChangedHomework = false
    /**
     * Compared by reference, not equality, to tell a fresh details object from an emission that
     * only changed the action.
     */
    private var lastRenderedDetails: LessonDetailsResponse? = null

    init {
        // Registered for the presenter's whole life rather than per view attach, so upload events
        // are received even while no view is attached; destroy unregisters it.
        EventBus.getDefault().register(this)
        remoteActionsSubject.onNext(Action.NoAction)
    }

    override fun onAttachView(view: LessonDetailsView, viewLifecycle: Lifecycle) {
        super.onAttachView(view, viewLifecycle)
        // The stream is rebuilt on each attach so it renders into the newly attached view.
        observeLastDataAndAction()
    }

    private fun observeLastDataAndAction() {

        if (loadLessonDetailsSubscription?.isDisposed == false)
            loadLessonDetailsSubscription?.dispose()

        // Index 0 of the combined values is the details and index 1 the action, matching the list
        // order. The 300 ms debounce collapses bursts: an action switch followed by new details
        // within 300 ms renders once, with the latest pair.
        loadLessonDetailsSubscription =
            Observable.combineLatest(
                listOf(
                    repository.lessonDetailsSubject,
                    remoteActionsSubject
                )
            ) { values -> Pair(values[0] as LessonDetailsResponse, values[1] as Action) }
                .subscribeOn(Schedulers.io())
                .debounce(300, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    handleLessonDetailsResponse(it)
                }, {
                    it.printStackTrace()
                })

        // Also tracked in compositeDisposable together with the presenter's other subscriptions.
        compositeDisposable.add(loadLessonDetailsSubscription!!)
    }


    /**
     * Stores the ids for later reloads, deletes and uploads, and then starts the first load.
     */
    fun handleArgs(personId: Long, groupId: Long, lessonId: Long) {
        this.personId = personId
        this.groupId = groupId
        this.lessonId = lessonId
        loadLessonDetails(personId, groupId, lessonId)
    }

    /**
     * Each error goes to retryManager.observeRetry. The request is resubscribed whenever that
     * observable emits, and the error reaches showError only if it fails. Progress is hidden in
     * doFinally on success, on error and on disposal.
     */
    private fun loadLessonDetails(personId: Long, groupId: Long, lessonId: Long) {

        compositeDisposable.add(
            repository.getLessonDetails(personId, groupId, lessonId)
                .subscribeOn(Schedulers.io())
                .retryWhen {
                    it.flatMap { error -> retryManager.observeRetry(error) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view?.displayProgress(true)
                }
                .doFinally {
                    view?.displayProgress(false)
                }
                .subscribe({
                    // the result is delivered through the repository's lesson details subject
                }, {
                    it.printStackTrace()
                    view?.showError(it)
                })
        )

    }

    private fun handleLessonDetailsResponse(response: Pair<LessonDetailsResponse, Action>) {
        val details = response.first
        // An emission caused only by an action change still carries the previous details, so the
        // changed homework is published once new details have arrived.
        if (publishChangedHomework && details !== lastRenderedDetails) {
            publishChangedHomework = false
            details.homework?.let {
                homeWorkPipeline.publishLessonHomeworkWrapper(LessonHomeworkWrapper(lessonId, it))
            }
        }
        // Recorded after the check so that the next action-only emission compares against these
        // details.
        lastRenderedDetails = details
        view?.showContent(mapResponse(response))
    }

    /**
     * Builds rows in a fixed order: header, teacher comment, important works and forecast. After
     * those comes either the single pro row or the marks, homework, file and teacher sections.
     */
    private fun mapResponse(dataAction: Pair<LessonDetailsResponse, Action>): List<FeedItem> {
        val response = dataAction.first
        val action = dataAction.second

        return mutableListOf<FeedItem>().apply {
            add(
                LessonDetailsHeaderItem(
                    response.lessonDescription,
                    response.startDateTime,
                    response.endDateTime,
                    response.subject,
                    response.theme,
                    response.place,
                    response.number,
                    response.isCancelled()
                )
            )

            // Both the title and the comment row are skipped when the comment is null.
            response.comment?.let {
                add(
                    LessonDetailsTitleItem(
                        string.comment,
                        ViewType.LESSON_DETAILS_TEACHER_COMMENT_TITLE
                    )
                )

                add(LessonDetailsTeacherCommentItem(it))
            }

            response.importantWorks
                .run {
                    // With restricted content, three important works become one row. An empty list
                    // adds no title at all.
                    if (response.contentRestricted())
                        take(1)
                    else
                        this
                }
                .takeIf { it.isNotEmpty() }?.let { importantWorks ->
                    add(
                        LessonDetailsTitleItem(
                            string.lesson_details_important_works_header,
                            ViewType.LESSON_DETAILS_IMPORTANT_WORK_TITLE
                        )
                    )
                    addAll(importantWorks.map { work ->
                        LessonDetailsImportantWorkItem(
                            work,
                            response.subject,
                            response.summativeMarks,
                            response.summativeMarksV2,
                            response.averageMarks,
                            response.contentRestricted()
                        )
                    })
                }

            // A null or empty forecast adds no row.
            response.forecastText?.let {
                if (it.isNotEmpty()) {
                    add(LessonDetailsForecastItem(it))
                }
            }

            if (response.contentRestricted()) {
                // For restricted content, this one row takes the place of the marks, homework,
                // files and teacher sections.
                add(LessonDetailsProItem(response.homeworkWasChanged()))
            } else {
                // Null marks skip the whole section. An empty list still shows the title, followed
                // by the no-marks placeholder.
                response.lessonDetailsMarks?.let {

                    add(LessonDetailsTitleItem(string.lesson_details_marks_header_marks, ViewType.LESSON_DETAILS_MARKS_TITLE))

                    if (it.isNotEmpty()) {
                        addAll(it.map { mark -> LessonDetailsMarkItem(mark) })
                    }
                    else {
                        add(LessonDetailsNoMarksItem())
                    }
                }

                response.homework?.let { homework ->

                    add(LessonDetailsTitleItem(string.lesson_details_homework_header, ViewType.LESSON_DETAILS_HOMEWORK_TITLE))

                    // The homework row is flagged while a completion request is running, that is,
                    // while the action is CompleteHomework.
                    add(
                        LessonDetailsHomeworkItem(
                            homework,
                            action == Action.CompleteHomework,
                            response.homeworkChangedLabel)
                    )

                    response.homework?.let { homeWork ->
                        if (homeWork.workIsAttachRequired == true) {
                            add(
                                LessonDetailsTitleItem(
                                    string.homework_files_title,
                                    ViewType.LESSON_DETAILS_HOMEWORK_RESULT_TITLE
                                )
                            )

                            homework.attachments?.let {
                                addAll(
                                    it.map { attachment -> LessonDetailsAttachmentItem(attachment) }
                                )
                            }

                            // Shown from scheduleAttachUpload until onMessageEvent resets the
                            // action to NoAction.
                            if (action == Action.AddHomeworkAttachment) {
                                add(LessonDetailsInProgressItem())
                            }

                            add(LessonDetailsAddAttachmentItem(1))
                        }
                    }
                }

                // Checking for null or empty first is what makes the later !! on attachments hold.
                if (!response.attachments.isNullOrEmpty()) {
                    add(
                        LessonDetailsTitleItem(
                            string.lesson_files,
                            ViewType.LESSON_DETAILS_FILES_TITLE
                        )
                    )

                    addAll(
                        response.attachments!!.map { attachment -> LessonDetailsFileItem(attachment) }
                    )
                }

                response.teacher?.let { teacher ->
                    add(LessonDetailsTitleItem(string.lesson_details_teacher_header, ViewType.LESSON_DETAILS_TEACHER_TITLE))
                    add(LessonDetailsTeacherItem(teacher))
                }
            }
        }
    }

    /**
     * Sends the negation of the current state: isCompleted true sends false, while false or null
     * sends true. The person id comes from the last selected person in settings, not from
     * handleArgs. When canChangeCompleteState is false, only the file-not-attached dialog is
     * shown.
     */
    fun completeHomework(homework: HomeWork) {

        if (homework.canChangeCompleteState()) {
            val personId = settingsRepository.lastSelectedPerson()?.personId
            compositeDisposable.add(
                repository.setLessonComplete(
                    personId!!,
                    lessonId,
                    homework.isCompleted != true
                )
                    .retryWhen {
                        it.flatMap { error -> retryManager.observeRetry(error) }
                    }
                    .subscribeOn(Schedulers.io())
                    .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        remoteActionsSubject.onNext(Action.CompleteHomework)
                    }
                    .doFinally {
                        remoteActionsSubject.onNext(Action.NoAction)
                    }
                    .subscribe(
                        { data -> handleLessonComplete(homework, data) },
                        { view?.showError(it) },
                    )

            )
        }
        else {
            view?.showFileNotAttachedDialog()
        }
    }

    /**
     * The repository is updated only when completed is non-null. The published copy gets
     * isCompleted true only for an explicit true, so a null completed publishes false.
     */
    private fun handleLessonComplete(homework: HomeWork, completeResponse: LessonCompleteResponse) {
        completeResponse.completed?.let {
            repository.updateHomeWorkCompletionState(it)
        }
        val updatedHomework = homework.copy(isCompleted = (completeResponse.completed == true))
        homeWorkPipeline.publishLessonHomeworkWrapper(LessonHomeworkWrapper(lessonId, updatedHomework))
    }

    /**
     * Hands the upload to the service with the stored ids, then switches the action so the
     * in-progress row appears. The row stays until an AttachmentTaskEvent arrives.
     */
    fun scheduleAttachUpload(uri: Uri) {
        UploadIntentService.uploadAttachment(applicationContext, personId, groupId, lessonId, uri)
        remoteActionsSubject.onNext(Action.AddHomeworkAttachment)
    }

    /**
     * Does nothing when the attachment has no fileId. After a successful delete, the flag makes
     * the reloaded homework get published.
     */
    fun deleteAttachment(attachment: Attachment) {

        val fileId = attachment.fileId
        if (fileId != null) {
            compositeDisposable.add(
                repository.deleteAttachment(personId, groupId, lessonId, fileId)
                    .subscribeOn(Schedulers.io())
                    .retryWhen { it.flatMap { error -> retryManager.observeRetry(error) } }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view?.displayProgress(true) }
                    .doFinally { view?.displayProgress(false) }
                    .subscribe(
                        {
                            publishChangedHomework = true
                            reloadCurrentLessonDetails()
                        },
                        {
                            handleAttachmentDeleteError(it)
                        }
                    )
            )
        }
    }

    private fun handleAttachmentDeleteError(throwable: Throwable) {
        throwable.printStackTrace()
        // The original error is only printed. The view receives a new Throwable holding the
        // localized delete error text instead.
        view?.showError(Throwable(applicationContext.getString(R.string.delete_attachment_error)))
    }

    /**
     * Skips the reload while any id is still 0, for example when an event arrives before
     * handleArgs.
     */
    private fun reloadCurrentLessonDetails() {
        if (personId != 0L && groupId != 0L && lessonId != 0L) {
            loadLessonDetails(personId, groupId, lessonId)
        }
    }

    /**
     * Unlike reloadCurrentLessonDetails, this loads even with unset ids.
     */
    fun onRefresh() {
        loadLessonDetails(personId, groupId, lessonId)
        view?.setRefreshing(true)
    }

    /**
     * Runs on the main thread for every AttachmentTaskEvent, without checking which lesson it
     * belongs to. It marks homework for publishing, clears the in-progress action and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: AttachmentTaskEvent) {
        publishChangedHomework = true
        remoteActionsSubject.onNext(Action.NoAction)
        reloadCurrentLessonDetails()
    }

    /**
     * Ends the event subscription started in init.
     */
    override fun destroy() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * The rendering state joined with the details: each value selects which progress placeholders
     * mapResponse adds.
     */
    sealed class Action {
        data object AddHomeworkAttachment : Action()
        data object NoAction : Action()
        data object CompleteHomework : Action()
    }
}
