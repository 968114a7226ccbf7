/*
 * The diary data source shared by the daybook screens. Loaded weeks and lesson details are
 * published through BehaviorSubjects, so each new subscriber gets the latest value at once. The
 * mutable properties keep the paging state between calls: the last request and response, and
 * whether the past or the future end has run out. The update methods change this held state and
 * return nothing.
 */
package ru.jaltatec.app.ui.main.sections.daybook.repositories

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookRequestData
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.models.Week
import ru.jaltatec.core.networking.responses.DayBookResponse
import ru.jaltatec.core.networking.responses.LessonCompleteResponse
import ru.jaltatec.core.networking.responses.LessonDetailsResponse
import ru.jaltatec.core.networking.wrappers.LessonHomeworkWrapper

/**
 * The diary: weeks loaded page by page (published through weeksSubject), lesson details
 * (published through lessonDetailsSubject), homework completion and attachments.
 */
interface DayBookRepository {

    /**
     * Observers re-read weeks from here after a load, rather than from the Single returned by
     * getDayBook.
     */
    val weeksSubject: BehaviorSubject<List<Week>>
    val lessonDetailsSubject: BehaviorSubject<LessonDetailsResponse>
    var lastDayBookRequestData: DayBookRequestData?
    var lastDayBookResponse: DayBookResponse?
    var noMoreFutureWeeks: Boolean
    var noMorePastWeeks: Boolean

    fun getLessonDetails(personId: Long, groupId: Long, lessonId: Long): Single<LessonDetailsResponse>

    fun setLessonComplete(personId: Long, lessonId: Long, completed: Boolean): Single<LessonCompleteResponse>

    fun deleteAttachment(personId: Long, groupId: Long, lessonId: Long, fileId: String): Single<BaseResponse>

    fun getDayBook(dayBookRequestData: DayBookRequestData): Single<DayBookResponse>

    fun updateLessonCompletion(lessonId: Long, completed: Boolean)

    fun updateHomeWorkState(lessonHomeworkWrapper: LessonHomeworkWrapper)

    fun updateHomeWorkCompletionState(completed: Boolean)

    fun getLastWeekId(): String?

    fun getFirstWeekId(): String?
}
