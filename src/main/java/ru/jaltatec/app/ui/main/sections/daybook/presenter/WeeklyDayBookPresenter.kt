/*
 * Drives a week-by-week diary screen for the current context person. Person changes and refresh
 * signals are merged and debounced into day-book requests, and paging requests use the first or
 * last loaded week id. Loaded weeks come back through the repository's weeks subject, not from the
 * request itself. They are combined with the chosen filter and flattened into feed items for the
 * view. Homework updates, payment changes and person switches feed into the same flow. Only one
 * day-book request runs at a time.
 */
package ru.jaltatec.app.ui.main.sections.daybook.presenter

import androidx.lifecycle.Lifecycle

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.time.OffsetDateTime

import java.util.concurrent.TimeUnit

import ru.jaltatec.app.R
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.ui.main.sections.daybook.data.DateWrapper
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookDayItem
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookEmptyLessonItem
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookFilterWrapper
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookLessonItem
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookLoadMoreWeekItem
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookMarksAvailableProItem
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookNoLessonsItem
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookRequestData
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookWeekHeaderItem
import ru.jaltatec.app.ui.main.sections.daybook.data.DaybookAskTeacherItem
import ru.jaltatec.app.ui.main.sections.daybook.data.EmptyLessonsState
import ru.jaltatec.app.ui.main.sections.daybook.data.FilterState
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository
import ru.jaltatec.app.ui.main.sections.daybook.view.WeeklyDayBookView
import ru.jaltatec.app.ui.main.sections.feed.data.EmptyListItem
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.RetryManager
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.models.DayBookDay
import ru.jaltatec.core.networking.models.DaybookLesson
import ru.jaltatec.core.networking.models.HomeWork
import ru.jaltatec.core.networking.models.Mark
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core.networking.models.Week
import ru.jaltatec.core.networking.models.WorkMark
import ru.jaltatec.core.networking.responses.DayBookResponse
import ru.jaltatec.core.networking.responses.LessonCompleteResponse
import ru.jaltatec.core.networking.wrappers.LessonHomeworkWrapper
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider
import ru.jaltatec.core.utils.ISubscriptionStateProvider
import ru.jaltatec.core.utils.SferumSelectedChatProvider

class WeeklyDayBookPresenter(
    val repository: DayBookRepository,
    val settingsRepository: SettingsRepository,
    val retryManager: RetryManager,
    val subscriptionStateProvider: ISubscriptionStateProvider,
    private val homeWorkPipeline: HomeWorkPipeline,
    private val contextPersonProvider: IContextPersonProvider,
    val sferumSelectedChatProvider: SferumSelectedChatProvider,
) : BasePresenter<WeeklyDayBookView>() {

    /**
     * Last person handled by onPersonChanged; compared by equality to decide whether cached diary
     * data must be dropped.
     */
    private var currentContextPerson: ContextPerson? = null
    /**
     * The running day-book request; while it is not disposed, loadDayBook drops any new request.
     */
    private var dayBookDisposable: Disposable? = null
    /**
     * Set on every person emission and consumed at the next onAttachView, which then forces a
     * reload.
     */
    private var needToRefreshAfterChangePerson = false
    /**
     * Only its emissions matter: the request builder ignores the Boolean, so both refreshData and
     * payment changes simply re-trigger a load.
     */
    private val refreshSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Current filter; seeded in initValues so the combineLatest in observeDayBook can emit and the
     * log methods always find a value.
     */
    private var filterStateSubject: BehaviorSubject<FilterState> = BehaviorSubject.create()
    /**
     * Whether the next list display should scroll to focusDate; refreshData sets it, and each
     * display, paging load or completion request clears it.
     */
    private var focusDateItem = true
    /**
     * Starts at the moment the presenter is created; setFocusDate can replace or clear it.
     */
    private var focusDate: OffsetDateTime? = OffsetDateTime.now()
    /**
     * Lesson ids whose homework is marked changed, kept across responses; a lesson without an id
     * is stored as 0.
     */
    private val changedHomeworkLessonIds: MutableSet<Long> = mutableSetOf()

    /**
     * The request observer waits until both the person subject and refreshSubject have emitted,
     * and refreshData supplies the refresh side. The list observer is not started here but in
     * onAttachView.
     */
    init {
        initValues()
        observeRequestDataChanges()
        observeHomeWorkStateChanges()
        observePaymentStateChanges()
        refreshData()
        observePersonChanges()
    }

    private fun initValues() {
        filterStateSubject.onNext(FilterState.AllLessons)
    }

    /**
     * Reloads first if the person changed while detached, then subscribes the list and restores
     * the past-weeks control and the person header.
     */
    override fun onAttachView(view: WeeklyDayBookView, viewLifecycle: Lifecycle) {
        super.onAttachView(view, viewLifecycle)
        if (needToRefreshAfterChangePerson) {
            refreshData()
            needToRefreshAfterChangePerson = false
        }
        observeDayBook()
        view.displayPastItemsLoadingControl(!repository.noMorePastWeeks)
        contextPersonProvider.getCurrentContextPerson()?.let {
            view.showPerson(it)
        }
    }

    /**
     * The experiment hides marks only for users without payment; a missing user context or
     * experiments object counts as not hidden. Elvis binds tighter than &&, so this reads (flag ?:
     * false) && !paid.
     */
    private fun isMarksHidden(): Boolean {
        return settingsRepository.getUserContext()?.experiments?.hideAllMarksExperimentEnabled() ?: false && !subscriptionStateProvider.paymentState
    }

    /**
     * Same rule as isMarksHidden, applied to homework.
     */
    private fun isHomeworksHidden(): Boolean {
        return settingsRepository.getUserContext()?.experiments?.hideAllHomeworksExperimentEnabled() ?: false && !subscriptionStateProvider.paymentState
    }

    /**
     * Same rule as isMarksHidden, applied to the schedule.
     */
    private fun isScheduleHidden(): Boolean {
        return settingsRepository.getUserContext()?.experiments?.hideAllScheduleExperimentEnabled() ?: false && !subscriptionStateProvider.paymentState
    }

    /**
     * A null wrapper clears the focus date; the value is used at the next display that has
     * focusDateItem set.
     */
    fun setFocusDate(date: DateWrapper?) {
        focusDate = date?.date
    }

    /**
     * Each homework update is handed to the repository; an error is shown and, as Rx errors are
     * terminal, ends this subscription.
     */
    private fun observeHomeWorkStateChanges() {
        compositeDisposable.add(
            homeWorkPipeline
                .homeworkSubject
                .subscribe(
                    { lessonHomeworkWrapper ->
                        updateHomeWorkState(lessonHomeworkWrapper)
                    },
                    { e ->
                        view?.showError(e)
                    }
                )
        )
    }

    private fun updateHomeWorkState(lessonHomeworkWrapper: LessonHomeworkWrapper) {
        repository.updateHomeWorkState(lessonHomeworkWrapper)
    }

    /**
     * Person changes are handled on the main thread because onPersonChanged touches the view.
     */
    private fun observePersonChanges() {
        compositeDisposable.add(
            contextPersonProvider.contextPersonSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { contextPerson ->
                        onPersonChanged(contextPerson)
                    },
                    { throwable ->
                        throwable.printStackTrace()
                    },
                ),
        )
    }

    /**
     * Only a different person wipes the cached response and pushes an empty weeks list, which
     * blanks the screen until the reload. Re-emitting the same person still flags a refresh and
     * updates the header.
     */
    private fun onPersonChanged(contextPerson: ContextPerson) {
        if (currentContextPerson != contextPerson) {
            currentContextPerson = contextPerson
            repository.lastDayBookResponse = DayBookResponse()
            repository.weeksSubject.onNext(listOf())
        }
        needToRefreshAfterChangePerson = true
        view?.showPerson(contextPerson)
    }

    /**
     * combineLatest emits once both sources have values, then again on each new person or refresh;
     * the refresh value itself is unused. The 300 ms debounce on the main thread collapses bursts:
     * the refresh from init and the first person emission, if close together, produce one load.
     */
    private fun observeRequestDataChanges() {
        val contextPersonInfoSubject = contextPersonProvider.contextPersonSubject
        val observables = listOf(contextPersonInfoSubject, refreshSubject)
        compositeDisposable.add(
            Observable.combineLatest(
                observables,
            ) { values ->
                // Build the request for the current person; the refresh flag only triggers a reload
                val contextPerson = values[0] as ContextPerson
                // Missing ids fall back to 0. An empty week id and null direction make this the
                // initial load, which showLoadingProgress reports with the main progress
                // indicator.
                DayBookRequestData(
                    contextPerson.personId ?: 0L,
                    contextPerson.school?.id ?: 0L,
                    contextPerson.group?.id ?: 0L,
                    "",
                    null,
                )
            }.debounce(300, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(
                    { dayBookRequestData ->
                        loadDayBook(dayBookRequestData)
                    },
                    { e ->
                        view?.showError(e)
                    },
                ),
        )
    }

    /**
     * Payment state is delivered on the main thread and turned into a reload.
     */
    private fun observePaymentStateChanges() {
        compositeDisposable.add(
            subscriptionStateProvider.subscriptionStateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isPaid ->
                    onPaymentStateChanged(isPaid)
                }, { e ->
                    view?.showError(e)
                }),
        )
    }

    /**
     * Any payment emission, paid or not, reloads, since the value pushed here is ignored
     * downstream; it does not set focusDateItem.
     */
    private fun onPaymentStateChanged(isPaid: Boolean) {
        refreshSubject.onNext(isPaid)
    }

    private fun loadDayBook(dayBookRequestData: DayBookRequestData) {
        // Plain loads (null direction) may scroll to the focus date, paging loads may not. This is
        // set even when the request below is dropped.
        focusDateItem = dayBookRequestData.direction != DayBookRequestData.Direction.Past && dayBookRequestData.direction != DayBookRequestData.Direction.Future
        // The new request is dropped, not queued; for example, a refresh arriving while past weeks
        // load is lost.
        if (dayBookDisposable?.isDisposed == false) {
            // do not overflow requests
            return
        }

        // Each error goes to retryManager.observeRetry and the request is re-subscribed when that
        // emits; an error from it ends in showError. The success callback is empty because results
        // arrive through weeksSubject.
        dayBookDisposable = repository.getDayBook(dayBookRequestData)
            .retryWhen { t -> t.flatMap { e -> retryManager.observeRetry(e) } }.subscribeOn(
                Schedulers.io(),
            ).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                // Before the request starts, the past-loading control is shown only when past
                // weeks remain and the request is not loading past weeks.
                view?.displayPastItemsLoadingControl(!repository.noMorePastWeeks && dayBookRequestData.direction != DayBookRequestData.Direction.Past)
                showLoadingProgress(true, dayBookRequestData)
            }.doFinally {
                // Once the request ends, the control reflects the repository's noMorePastWeeks as
                // updated by the response.
                view?.displayPastItemsLoadingControl(!repository.noMorePastWeeks)
                showLoadingProgress(false, dayBookRequestData)
            }
            .subscribe({
                // Loaded weeks are delivered through the repository's weeks subject
            }, { e ->
                view?.showError(e)
            })

        // Also held by the composite, so clearing the composite cancels it.
        compositeDisposable.add(dayBookDisposable!!)
        // Only paging loads carry a direction, so only they are logged.
        dayBookRequestData.direction?.let {
            view?.logLoadMore(it)
        }
    }

    private fun showLoadingProgress(visibility: Boolean, dayBookRequestData: DayBookRequestData) {
        // Paging loads show progress at the list edge that is growing; all other loads use the
        // main progress indicator.
        when (dayBookRequestData.direction) {
            DayBookRequestData.Direction.Past -> view?.displayPastLoadingProgress(visibility)
            DayBookRequestData.Direction.Future -> view?.displayFutureLoadingProgress(visibility)
            else -> view?.displayProgress(visibility)
        }
    }

    /**
     * Re-runs whenever the filter or the weeks list changes, so switching the filter re-flattens
     * cached weeks without a network call. Called on each attach.
     */
    private fun observeDayBook() {
        val observables: List<BehaviorSubject<*>> = listOf(filterStateSubject, repository.weeksSubject)
        compositeDisposable.add(
            Observable.combineLatest(
                observables,
            ) { values ->
                @Suppress("UNCHECKED_CAST")
                DayBookFilterWrapper(values[0] as FilterState, values[1] as List<Week>)
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    handleDayBookResponse(response)
                }, { e ->
                    view?.showError(e)
                }),
        )
    }

    private fun handleDayBookResponse(dayBookFilterWrapper: DayBookFilterWrapper) {
        val weeks = dayBookFilterWrapper.weeks
        val filterState = (dayBookFilterWrapper.filterState)
        // A filter already left again (its successor is on the way) is not shown: showing it checks
        // its button, which reports it back as a new choice, and two such states would swap without
        // end (as after the view is rebuilt, when restoring the buttons reports both in turn).
        if (filterState != filterStateSubject.value) return
        view?.showFilterState(filterState)
        // flattenWeeks adds a header for every week, so the list is empty only when there are no
        // weeks at all.
        val data = flattenWeeks(weeks, filterState)

        if (data.isEmpty()) {
            // The empty message matches the filter; AllLessons falls back to the generic text.
            val resId = when (filterState) {
                is FilterState.LessonsWithHomework -> R.string.no_home_works_on_this_week
                is FilterState.LessonsWithMarks -> R.string.no_marks_on_this_week
                else -> R.string.no_data_yet
            }
            data.add(EmptyListItem(resId))
        }

        // If the last request was a paging load, the list keeps its position instead of jumping to
        // the focus date.
        when (repository.lastDayBookRequestData?.direction) {
            DayBookRequestData.Direction.Past -> {
                focusDateItem = false
            }
            DayBookRequestData.Direction.Future -> {
                focusDateItem = false
            }
            else -> {}
        }

        view?.showDayBookItems(
            data,
            subscriptionStateProvider.paymentState,
            focusDateItem,
            focusDate,
        )
        // Focus is applied at most once per refresh; later emissions (filter switches, homework
        // updates) keep the position.
        focusDateItem = false

        // A paywall button in the last response is shown with its text, or an empty string if the
        // text is null.
        repository.lastDayBookResponse?.goToPaywallButton?.let {
            view?.showPaidContainer(it.text ?: "", it.contentRestricted())
        }
        checkChangedHomeworks(weeks)
    }

    /**
     * Lessons with homework update the set both ways: lesson 5 changed is added, and a later
     * response with lesson 5 unchanged removes it. Lessons absent from the current weeks keep
     * their entries, so the indicator stays on while any id remains.
     */
    private fun checkChangedHomeworks(weeks: List<Week>?) {
        val lessonsWithHomework = weeks?.flatMap { it.days ?: listOf() }?.flatMap { it.lessons ?: listOf() }?.filter { it.homework != null }
        lessonsWithHomework?.forEach {
            if (it.isChanged()) changedHomeworkLessonIds.add(it.id ?: 0) else changedHomeworkLessonIds.remove(it.id ?: 0)
        }
        view?.displayChangedHomeworksIndicator(changedHomeworkLessonIds.isNotEmpty())
    }

    /**
     * Each week contributes its header followed by its days in order; a week with null days gives
     * only the header.
     */
    private fun flattenWeeks(weeks: List<Week>?, filterState: FilterState): MutableList<FeedItem> {
        val data = mutableListOf<FeedItem>()
        weeks?.forEach { week ->
            data.add(DayBookWeekHeaderItem(week))
            val days = week.days ?: listOf()

            data.addAll(
                flattenDays(days, filterState),
            )
        }
        return data
    }

    /**
     * Each day gives a day item, then its lessons after filtering. The ask-teacher item follows
     * only when the filter left at least one lesson.
     */
    private fun flattenDays(days: List<DayBookDay>, filterState: FilterState): Collection<FeedItem> {
        val data = mutableListOf<FeedItem>()
        days.forEach { day ->
            data.add(
                DayBookDayItem(
                    day.date,
                    day.dayHomeworksProgress?.copy(),
                    day.lessons?.size,
                    isHomeworksHidden(),
                ),
            )
            // flattenLessons receives the filtered list and adds a no-lessons item itself when it
            // is empty.
            val filteredLessons = filterLessons(day.lessons, filterState)
            val flattenLessonsResult = flattenLessons(filteredLessons, filterState)
            data.addAll(flattenLessonsResult)

            if (!filteredLessons.isNullOrEmpty()) {
                data.addAll(flattenAskTeacher(day.messengerEntryPoint, filterState))
            }
        }
        return data
    }

    /**
     * While marks are hidden the filter is ignored and every lesson is returned. The marks filter
     * also keeps lessons that have only a non-empty comment.
     */
    private fun filterLessons(lessons: List<DaybookLesson>?, filterState: FilterState): List<DaybookLesson>? {
        if (isMarksHidden()) {
            return lessons
        }
        return when (filterState) {
            FilterState.LessonsWithHomework -> lessons?.filter { it.homeWorkExists() }
            FilterState.LessonsWithMarks -> lessons?.filter { it.hasMarks() || !it.comment?.text.isNullOrEmpty() }
            else -> lessons
        }
    }

    private fun flattenLessons(lessons: List<DaybookLesson>?, filterState: FilterState): Collection<FeedItem> {
        val data = mutableListOf<FeedItem>()

        // The marks filter selects the NO_HOME_WORKS view type and the homework filter the
        // NO_MARKS type; the same pairing decides the empty state at the end of this method.
        val emptyViewType = when (filterState) {
            FilterState.LessonsWithMarks -> {
                FeedItem.ViewType.WEEKLY_DAY_BOOK_LESSON_NO_HOME_WORKS
            }

            FilterState.LessonsWithHomework -> {
                FeedItem.ViewType.WEEKLY_DAY_BOOK_LESSON_NO_MARKS
            }

            else -> {
                FeedItem.ViewType.WEEKLY_DAY_BOOK_LESSON
            }
        }

        // Read once per call and applied to every lesson item built below.
        val mainRatingSetting = settingsRepository.getMainRatingSetting()
        // When marks are hidden, the real marks are replaced by one restricted placeholder mark
        // with an empty value.
        lessons?.forEach { lesson ->
            val workMarks: List<WorkMark>? = if (isMarksHidden()) listOf(WorkMark(null, listOf(Mark(mood = null, value = "", metadata = MetaData(isRestricted = true)))))
            else lesson.workMarks

            // When homework is hidden, a restricted HomeWork stands in for the lesson's own
            // homework.
            val homework: HomeWork? = if (isHomeworksHidden()) HomeWork(metadata = MetaData(isRestricted = true))
            else lesson.homework
            // A lesson with isEmpty true becomes a slot placeholder. Otherwise a copy is made with
            // at most three work marks, so the cached lesson is left unchanged.
            val dayBookFeedItem: FeedItem = if (lesson.isEmpty == true) {
                DayBookEmptyLessonItem(lesson.number, lesson.hours)
            } else {
                DayBookLessonItem(lesson.copy(homework = homework, workMarks = workMarks?.take(3)).apply { this.ratingAndRewardsEnabled = mainRatingSetting }, emptyViewType, isMarksHidden(), isHomeworksHidden(), isScheduleHidden())
            }
            data.add(dayBookFeedItem)
        }
        // An empty list becomes one no-lessons item whose state follows the view type; for
        // example, the marks filter yields EmptyLessonsState.NO_MARKS.
        if (data.isEmpty()) {
            data.add(DayBookNoLessonsItem(if (emptyViewType == FeedItem.ViewType.WEEKLY_DAY_BOOK_LESSON_NO_HOME_WORKS) EmptyLessonsState.NO_MARKS else if (emptyViewType == FeedItem.ViewType.WEEKLY_DAY_BOOK_LESSON_NO_MARKS) EmptyLessonsState.NO_HOMEWORKS else EmptyLessonsState.NO_LESSONS))
        } else if (isMarksHidden()) {
            if (filterState != FilterState.LessonsWithHomework) data.add(DayBookMarksAvailableProItem())
        }
        return data
    }

    /**
     * The ask-teacher entry appears only under AllLessons and only when the day has an entry
     * point.
     */
    private fun flattenAskTeacher(askTeacher: MessengerEntryPoint?, filterState: FilterState): Collection<FeedItem> {
        val data = mutableListOf<FeedItem>()
        if (askTeacher != null && filterState == FilterState.AllLessons) {
            data.add(DaybookAskTeacherItem(askTeacher))
        }
        return data
    }

    /**
     * Unknown button ids mean AllLessons. Re-selecting the current filter emits nothing, so the
     * list is not rebuilt.
     */
    fun onFilterStateChanged(id: Int) {
        val filterState = when (id) {
            R.id.filterMarks -> FilterState.LessonsWithMarks
            R.id.filterHomework -> FilterState.LessonsWithHomework
            else -> FilterState.AllLessons
        }
        if (filterStateSubject.value != filterState) {
            filterStateSubject.onNext(filterState)
        }
    }

    /**
     * Marks the next display to scroll to the focus date; the load itself runs after the request
     * debounce.
     */
    fun refreshData() {
        focusDateItem = true
        refreshSubject.onNext(true)
    }

    /**
     * Requires the person, group and lesson ids. If the homework allows a direct change the
     * request is sent; otherwise, including when there is no homework, the attachment dialog
     * opens.
     */
    fun onLessonCompleteClick(lesson: DaybookLesson, complete: Boolean) {
        val contextPerson = contextPersonProvider.contextPersonSubject.value
        val personId = contextPerson?.personId
        val groupId = contextPerson?.group?.id
        val lessonId = lesson.id
        val homework = lesson.homework
        if (personId != null && groupId != null && lessonId != null) {
            if (homework?.canChangeCompleteState() == true) // Completion state can be changed directly
            {
                completeLesson(personId, lessonId, complete)
            } else { // Otherwise ask for the required attachment
                view?.showNeedAttachmentDialog(personId, groupId, lessonId, lesson.subject?.name)
            }
        } else {
            view?.showError(Throwable("No such data to launch screen"))
        }
    }

    /**
     * Clears focusDateItem so a redisplay after this change does not scroll to the focus date.
     */
    private fun completeLesson(personId: Long, lessonId: Long, complete: Boolean) {
        focusDateItem = false
        compositeDisposable.add(
            repository.setLessonComplete(personId, lessonId, complete).retryWhen { t -> t.flatMap { e -> retryManager.observeRetry(e) } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { lessonCompleteResponse ->
                        handleLessonCompleteResponse(lessonCompleteResponse)
                    },
                    { e ->
                        view?.showError(e)
                    },
                ),
        )
    }

    /**
     * Responses missing the lesson id or completion flag are ignored; a completed lesson may also
     * prompt a review.
     */
    private fun handleLessonCompleteResponse(lessonCompleteResponse: LessonCompleteResponse) {
        val lessonId = lessonCompleteResponse.lessonId
        val complete = lessonCompleteResponse.completed
        if (lessonId != null && complete != null) {
            repository.updateLessonCompletion(lessonId, complete)
            if (complete) {
                rateApp()
            }
        }
    }

    /**
     * Lesson items open only when their schedule is not hidden. The load-more item hides its
     * control before loading; other items are ignored.
     */
    fun feedItemClick(feedItem: FeedItem?) {
        when (feedItem) {
            is DayBookLessonItem -> {
                if (!feedItem.hideAllSchedule) {
                    openLessonScreen(feedItem.lesson)
                    logLessonClick()
                }
            }

            is DayBookLoadMoreWeekItem -> {
                view?.displayPastItemsLoadingControl(false)
                loadMorePastWeeks()
                logLoadPrevious()
            }
        }
    }

    /**
     * A missing or empty chat URL means the direct chat by jid if there is one, else the chats
     * list. With a URL, the chats list opens and the chat is selected through the provider.
     */
    fun openChatScreen(messengerEntryPoint: MessengerEntryPoint) {
        if (messengerEntryPoint.sferumChatInfo?.sferumChatUrl.isNullOrEmpty()) {
            messengerEntryPoint.chatInfo?.jid?.let {
                view?.openChat(it)
            } ?: view?.openChats()
        } else {
            messengerEntryPoint.sferumChatInfo?.sferumChatUrl?.apply {
                view?.openChats()
                sferumSelectedChatProvider.selectChat(this)
            }
        }
    }

    /**
     * Needs the person, group and lesson ids; otherwise the view shows an error instead of
     * navigating.
     */
    private fun openLessonScreen(lesson: DaybookLesson) {
        val contextPerson = contextPersonProvider.contextPersonSubject.value
        val personId = contextPerson?.personId
        val groupId = contextPerson?.group?.id
        val lessonId = lesson.id
        if (personId != null && groupId != null && lessonId != null) {
            view?.openLessonScreen(personId, groupId, lessonId, lesson.subject?.name)
        } else {
            view?.showError(Throwable("No such data to launch screen"))
        }
    }

    /**
     * Past paging starts from the first loaded week id and future paging from the last. A missing
     * id or week id means no request is made, with no message.
     */
    private fun loadMoreWeeks(direction: DayBookRequestData.Direction) {
        val contextPerson = contextPersonProvider.contextPersonSubject.value
        val personId = contextPerson?.personId
        val schoolId = contextPerson?.school?.id
        val groupId = contextPerson?.group?.id
        val weekId: String? = when (direction) {
            DayBookRequestData.Direction.Past -> repository.getFirstWeekId()
            DayBookRequestData.Direction.Future -> repository.getLastWeekId()
            else -> ""
        }
        if (personId != null && schoolId != null && groupId != null && weekId != null) {
            loadDayBook(DayBookRequestData(personId, schoolId, groupId, weekId, direction))
        }
    }

    /**
     * Does nothing once the repository reports no more future weeks.
     */
    fun loadMoreFutureWeeks() {
        if (!repository.noMoreFutureWeeks) {
            loadMoreWeeks(DayBookRequestData.Direction.Future)
        }
    }

    /**
     * Does nothing once the repository reports no more past weeks.
     */
    private fun loadMorePastWeeks() {
        if (!repository.noMorePastWeeks) {
            loadMoreWeeks(DayBookRequestData.Direction.Past)
        }
    }

    /**
     * A review is requested only for paying users with at least 3 launches last week; a null count
     * counts as 0.
     */
    private fun rateApp() {
        val launchCount = settingsRepository.getLastWeekApplicationLaunchCount() ?: 0
        if (launchCount >= 3 && subscriptionStateProvider.paymentState) { // only after at least 3 launches during the last week
            view?.askForReview()
        }
    }

    /**
     * Each log call passes the current filter, which is never null because it is seeded in init.
     */
    fun logSelectSection() {
        view?.logSelectSection(filterStateSubject.value)
    }

    fun logPaymentButton() {
        view?.logPaymentButton(filterStateSubject.value)
    }

    fun logTodayClick() {
        view?.logTodayClick(filterStateSubject.value)
    }

    private fun logLessonClick() {
        view?.logLessonClick(filterStateSubject.value)
    }

    private fun logLoadPrevious() {
        view?.logLoadPrevious(filterStateSubject.value)
    }

    fun logLessonCompleteClick() {
        view?.logLessonCompleteClick(filterStateSubject.value)
    }
}
