/*
 * Drives a day-by-day school diary screen. Date and week changes from a weekly calendar set
 * selectedTimestamp, and the presenter then fetches diary data for the last selected person.
 * Lessons, homework progress and a daily phrase are pushed to the view. Toggling a lesson's
 * homework sends a request, then updates the lesson and the day's progress counter in place,
 * refreshes the view and broadcasts the new status to the feed. Each request runs on an IO thread
 * with retry and a short delay, and is held in compositeDisposable.
 */
package ru.jaltatec.app.ui.main.sections.daybook.presenters

import android.accounts.Account
import android.content.Context
import android.view.View
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import ru.jaltatec.app.R
import ru.jaltatec.app.core.account.AccountUtils
import ru.jaltatec.app.core.fragments.NetworkingPresenter
import ru.jaltatec.app.core.networking.responses.DayBookDay
import ru.jaltatec.app.core.networking.responses.DayBookResponse
import ru.jaltatec.app.core.networking.responses.DayHomeWorksProgress
import ru.jaltatec.app.core.networking.responses.Lesson
import ru.jaltatec.app.core.networking.responses.ScheduleCompleteResponse
import ru.jaltatec.app.core.storage.Storage
import ru.jaltatec.app.core.utils.DateFormat
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.core.views.WeeklyView
import ru.jaltatec.app.ui.main.general.DnevnikApp
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookDescriptionItem
import ru.jaltatec.app.ui.main.sections.daybook.repositories.DayBookRepository
import ru.jaltatec.app.ui.main.sections.daybook.views.DayBookView
import ru.jaltatec.app.ui.main.sections.daybook.views.LessonDetailsActivity
import ru.jaltatec.app.ui.main.sections.daybook.views.adapters.DayBookScheduleItemHolder
import ru.jaltatec.app.ui.main.sections.feed.views.FeedFragment
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.payments.view.PaymentActivity

class DayBookPresenter(
    private val view: DayBookView,
    private val repository: DayBookRepository
) : NetworkingPresenter(view), WeeklyView.OnDateChangeListener,
    DayBookScheduleItemHolder.ScheduleItemClickListener {

    /**
     * Milliseconds of the selected day; stays 0 until a calendar callback sets it, and every load
     * and response match reads it.
     */
    private var selectedTimestamp: Long = 0
    var account: Account? = null
    /**
     * Day from the last response that falls on selectedTimestamp, or null if none matched;
     * completion results change its progress counter directly.
     */
    var selectedDay: DayBookDay? = null

    init {
        DnevnikApp.getDnevnikAppComponent().inject(this)
        // The view must already have a context here, or the !! throws during construction.
        account = AccountUtils.getStoredAccount(view.context!!)
    }

    /**
     * Reloads a one-day window without week data, e.g. selectedTimestamp 1_700_000_000_000 gives
     * dateTo 1_700_086_400_000.
     */
    fun loadDayBook() {
        val dateFrom = selectedTimestamp
        val dateTo = selectedTimestamp + TimeUnit.DAYS.toMillis(1)
        loadDayBook(dateFrom, dateTo)
    }

    /**
     * Takes the range in milliseconds and sends it in seconds; a missing person, school or group
     * id is sent as 0.
     */
    private fun loadDayBook(dateFrom: Long, dateTo: Long, updateWeekData: Boolean = false) {
        val selectedPerson = Storage.getUserContext().lastSelectedPerson()
        val personId = selectedPerson?.personId
        val groupId = selectedPerson?.group?.id
        val schoolId = selectedPerson?.school?.id

        // Captured so a response arriving after the user picked another day is dropped in
        // subscribe instead of overwriting the newer day.
        val requestedTimestamp = selectedTimestamp
        compositeDisposable.add(Single.fromCallable { Storage.getAccessToken() }
            .flatMap { accessToken -> repository
                .getDayBook(accessToken, personId ?: 0, schoolId ?: 0, groupId ?: 0, dateFrom / 1000, dateTo / 1000)
            }
            .retryWhen { throwableObservable ->
                throwableObservable
                    .flatMap { throwable -> retryManager.observeRetry(throwable) }
            }
            .subscribeOn(Schedulers.io())
            .delay(400, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.displayProgress(true) }
            .doFinally { view.displayProgress(false) }
            .subscribe({ daybookResponse ->
                if (requestedTimestamp == selectedTimestamp) handleDayBookResponse(daybookResponse, updateWeekData)
            }, { view.showError(it) }))
    }

    private fun handleDayBookResponse(dayBookResponse: DayBookResponse, updateWeekData: Boolean = false) {
        if (dayBookResponse.days?.isNotEmpty() == true) {
            // Response dates are in seconds and are converted to milliseconds for the same-day
            // check; after a week load this picks the selected day out of the whole week.
            selectedDay = dayBookResponse.days!!.firstOrNull {
                DateFormat.isSameDay(TimeUnit.SECONDS.toMillis(it.date ?: 0), selectedTimestamp)
            }
            view.displayDaySchedule(selectedDay?.lessons)

            if (selectedDay?.hasHomeworks() == true) {
                view.showDayHomeWorkProgress(selectedDay?.dayHomeworksProgress)
            } else {
                view.hideHomeWorkProgress()
            }

            // An empty phrase is shown when no context is available to read the arrays.
            view.showMotivator(makeMotivator(selectedDay?.dayHomeworksProgress) ?: "")

            if (updateWeekData) {
                view.setWeeklyViewData(dayBookResponse)
            }
        } else {
            view.hideHomeWorkProgress()
            view.showEmptyView()
        }
    }

    /**
     * A completion of 0 picks start phrases, 1 to 99 middle phrases, and anything else, including
     * null or 100, finish phrases. The day of year modulo the array size keeps one phrase for the
     * whole day, e.g. day 45 with 10 phrases gives index 5.
     */
    private fun makeMotivator(dayHomeworksProgress: DayHomeWorksProgress?): String? {
        val startPhrases = view.context?.resources?.getStringArray(R.array.start_phrase)
        val middlePhrases = view.context?.resources?.getStringArray(R.array.middle_phrase)
        val finishPhrases = view.context?.resources?.getStringArray(R.array.finish_phrase)

        val calendarDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
        val phrases =
            when (dayHomeworksProgress?.precentageComplete) {
                in 0..0 -> startPhrases
                in 1..99 -> middlePhrases
                else -> finishPhrases
            }

        return phrases?.get(calendarDayOfYear % phrases.size)
    }

    /**
     * Only homework that allows a state change is toggled; otherwise a dialog offers to open the
     * lesson details.
     */
    override fun lessonCompleteClick(lesson: Lesson, holder: DayBookScheduleItemHolder) {
        Log.logViewAction(javaClass, holder.itemView)
        val selectedPerson = Storage.getUserContext().lastSelectedPerson()
        val personId = selectedPerson?.personId
        val groupId = selectedPerson?.group?.id

        // Opens details only when the person, group and lesson ids are all present.
        fun openLessonDetails(context: Context) {
            if (personId != null && groupId != null && lesson.id != null) {
                LessonDetailsActivity.open(context, personId, groupId, lesson.id!!)
            }
        }

        if (lesson.homework?.canChangeCompleteState() == true) {
            completeLesson(personId, lesson, holder)
        } else {
            view.showNeedAttachmentDialog { openLessonDetails(it) }
        }
    }

    /**
     * Sends the negation of the current state, so a missing homework or completion flag sends
     * false.
     */
    private fun completeLesson(personId: Long?, lesson: Lesson, holder: DayBookScheduleItemHolder) {
        compositeDisposable.add(Single.fromCallable { Storage.getAccessToken() }
            .flatMap { accessToken -> repository
                .setScheduleComplete(accessToken, personId ?: 0, lesson.id ?: 0, !(lesson.homework?.isCompleted ?: true))
            }
            .retryWhen { throwableObservable ->
                throwableObservable
                    .flatMap { throwable -> retryManager.observeRetry(throwable) }
            }
            .subscribeOn(Schedulers.io())
            .delay(300, TimeUnit.MILLISECONDS, Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { holder.displayProgress(true) }
            .doFinally { holder.displayProgress(false) }
            .subscribe({ response -> handleLessonComplete(lesson, response) }, { view.showError(it) }))
    }

    private fun handleLessonComplete(lesson: Lesson, response: ScheduleCompleteResponse) {
        // The server's answer, not the requested value, becomes the lesson's state.
        lesson.homework?.isCompleted = response.completed

        view.dataChanged()

        // Moves the completed count by one in the direction of the result, e.g. 2 becomes 3 when
        // completed is true; a null count stays null.
        selectedDay?.dayHomeworksProgress?.completedLessonsWithHomeworksCount =
                selectedDay?.dayHomeworksProgress?.completedLessonsWithHomeworksCount?.let {
                    if (response.completed == true) it + 1 else it - 1
                }

        view.showDayHomeWorkProgress(selectedDay?.dayHomeworksProgress)
        view.showMotivator(makeMotivator(selectedDay?.dayHomeworksProgress) ?: "")

        // A null result skips both the feed broadcast and the review prompt; only a completion can
        // trigger the prompt.
        response.completed?.let {
            view.context?.let { context ->
                FeedFragment.broadcastHomeworkStatusChanged(context, it)
            }
            if (it) rateApp()
        }
    }

    private fun rateApp() {
        // A missing launch count counts as 0, so the review is asked for only after at least 3
        // launches in the last week.
        val launchCount = Storage.getLastWeekApplicationLaunchCount() ?: 0
        if (launchCount >= 3) view.askForReview()
    }

    override fun onDateChanged(newTimestamp: Long) {
        selectedTimestamp = newTimestamp

        val dateFrom = selectedTimestamp
        val dateTo = selectedTimestamp + TimeUnit.DAYS.toMillis(1)
        // Unlike a week change, a single-day change leaves the weekly view's data untouched.
        loadDayBook(dateFrom, dateTo, false)
    }

    /**
     * Loads the whole week range and refreshes the weekly view, while the response handler still
     * shows only the day at currentTimestamp.
     */
    override fun onWeekChanged(startDate: Long, finishDate: Long, currentTimestamp: Long) {
        selectedTimestamp = currentTimestamp
        loadDayBook(startDate, finishDate, true)
    }

    /**
     * The view parameter shadows the presenter's view, so this.view is used where the presenter's
     * own view is meant.
     */
    override fun feedItemClick(feedItem: FeedItem?, view: View?, pos: Int?) {
        view?.let { Log.logViewAction(this.view.javaClass, view) }
        val selectedPerson = Storage.getUserContext().lastSelectedPerson()
        val personId = selectedPerson?.personId
        val groupId = selectedPerson?.group?.id
        val lessonId = feedItem?.itemId

        if (feedItem is Lesson) {
            view?.let {
                // The person, group and lesson ids must be non-null here, since the !! operators
                // throw otherwise.
                it.context?.let { context ->
                    LessonDetailsActivity.open(context, personId!!, groupId!!, lessonId!!)
                }
            }
        } else if (feedItem is DayBookDescriptionItem) {
            this.view.context?.let {
                PaymentActivity.show(it, 2)
            }
        }
    }
}
