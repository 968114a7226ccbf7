/*
 * Keeps the day-book week list and the open lesson's details in behavior subjects, which are
 * filled from API calls and changed by local edits. getDayBook is the entry point for weeks. A
 * request with an empty fromId replaces the list and resets the end-of-history flags. A request
 * with a direction appends or prepends the returned weeks, and an empty page sets that direction's
 * flag. The completion and homework updates work on a copy of the weeks built by cloneWeeks and
 * publish that copy, so lists that were already emitted stay unchanged.
 */
package ru.jaltatec.app.ui.main.sections.daybook.repositories

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.app.core.networking.DnevnikApi
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookRequestData
import ru.jaltatec.app.ui.main.sections.daybook.data.DayBookRequestData.Direction
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.models.Week
import ru.jaltatec.core.networking.requests.SetScheduleCompleteRequest
import ru.jaltatec.core.networking.responses.DayBookResponse
import ru.jaltatec.core.networking.responses.LessonCompleteResponse
import ru.jaltatec.core.networking.responses.LessonDetailsResponse
import ru.jaltatec.core.networking.wrappers.LessonHomeworkWrapper

class DayBookRepositoryImpl(val api: DnevnikApi) :
    DayBookRepository {

    /**
     * It has no value until the first emission, so updates, cloneWeeks and the week-id getters do
     * nothing or return null before the first load.
     */
    override var weeksSubject: BehaviorSubject<List<Week>> = BehaviorSubject.create()
    override val lessonDetailsSubject = BehaviorSubject.create<LessonDetailsResponse>()
    override var lastDayBookRequestData: DayBookRequestData? = null
    override var lastDayBookResponse: DayBookResponse? = null
    /**
     * These flags are set only by updateWeekList when a page comes back null or empty, and are
     * cleared only by replaceWeekList.
     */
    override var noMoreFutureWeeks: Boolean = false
    override var noMorePastWeeks: Boolean = false
    override fun getLessonDetails(
        personId: Long,
        groupId: Long,
        lessonId: Long
    ): Single<LessonDetailsResponse> {
        return api.getLessonDetails(personId, groupId, lessonId)
            .doOnSuccess {
                // The loaded details are published so that updateHomeWorkCompletionState can later
                // patch this latest value.
                lessonDetailsSubject.onNext(it)
            }
    }

    override fun setLessonComplete(
        personId: Long,
        lessonId: Long,
        completed: Boolean
    ): Single<LessonCompleteResponse> {
        return api.setScheduleComplete(
            personId,
            lessonId,
            SetScheduleCompleteRequest(completed)
        )
    }

    override fun deleteAttachment(
        personId: Long,
        groupId: Long,
        lessonId: Long,
        fileId: String
    ): Single<BaseResponse> {
        return api.deleteAttachment(personId, groupId, lessonId, fileId)
    }

    override fun getDayBook(dayBookRequestData: DayBookRequestData): Single<DayBookResponse> {
        // A null direction is sent as an empty string.
        return api.getUserDayBook(
            dayBookRequestData.personId,
            dayBookRequestData.schoolId,
            dayBookRequestData.groupId,
            dayBookRequestData.fromId,
            dayBookRequestData.direction?.name ?: ""
        ).doOnSuccess {
            // The request and response are recorded before the week list changes, whichever branch
            // runs next.
            lastDayBookRequestData = dayBookRequestData
            lastDayBookResponse = it
            // An empty fromId means a fresh load, so the whole list is replaced rather than
            // merged.
            if (dayBookRequestData.fromId == "") {
                replaceWeekList(it.weeks)
            } else {
                updateWeekList(it.weeks, dayBookRequestData.direction)
            }

        }
    }

    private fun updateWeekList(
        newWeeks: List<Week>?,
        direction: DayBookRequestData.Direction?
    ) {
        // A null direction marks both ends as exhausted.
        if (newWeeks.isNullOrEmpty()) {
            when (direction) {
                Direction.Future -> {
                    noMoreFutureWeeks = true
                }
                Direction.Past -> {
                    noMorePastWeeks = true
                }
                else -> {
                    noMoreFutureWeeks = true
                    noMorePastWeeks = true
                }
            }
        }
        // With a null direction or null newWeeks nothing is emitted. An empty list in a known
        // direction re-emits an unchanged copy.
        direction?.let {
            // If no weeks are held yet, updatedWeeks is null and an empty list is emitted, so the
            // new page is dropped.
            val updatedWeeks = weeksSubject.value?.toMutableList()
            newWeeks?.let {
                when (direction) {
                    Direction.Future -> {
                        updatedWeeks?.addAll(it)
                    }
                    Direction.Past -> {
                        // Past weeks go in front, for example [W3, W4] plus [W1, W2] gives [W1,
                        // W2, W3, W4].
                        updatedWeeks?.addAll(0, it)
                    }
                    else -> {}
                }
                weeksSubject.onNext(updatedWeeks ?: listOf())
            }
        }
    }

    private fun replaceWeekList(newWeeks: List<Week>?) {
        noMoreFutureWeeks = false
        noMorePastWeeks = false
        weeksSubject.onNext(newWeeks ?: listOf())
    }

    // Works on a deep copy of the weeks and publishes the modified copy
    override fun updateLessonCompletion(lessonId: Long, completed: Boolean) {
        val weeks = cloneWeeks()

        // The search stops at the first day with a lesson of this id. If there is none, nothing
        // changes, but the cloned list is still emitted.
        val day = weeks?.map {
            it.days ?: listOf()
        }?.flatMap {
            it
        }?.firstOrNull {
            it.lessons?.any { it.id == lessonId } == true
        }

        val lesson = day?.lessons?.firstOrNull {
            it.id == lessonId
        }

        lesson?.homework?.isCompleted = completed
        // The day's progress is adjusted together with the flag and is not recomputed from its
        // lessons.
        day?.dayHomeworksProgress?.updateProgress(completed)
        weeks?.let { weeksSubject.onNext(it) }
    }

    override fun updateHomeWorkState(lessonHomeworkWrapper: LessonHomeworkWrapper) {
        val lessonId = lessonHomeworkWrapper.lessonId
        val weeks = cloneWeeks()

        val day = weeks?.map {
            it.days ?: listOf()
        }?.flatMap {
            it
        }?.firstOrNull {
            it.lessons?.any { it.id == lessonId } == true
        }

        val lesson = day?.lessons?.firstOrNull {
            it.id == lessonId
        }

        val oldHomework = lesson?.homework

        // Progress moves only when the completion state really changes or there was no earlier
        // homework, so that a repeated update does not count twice.
        if (lesson == null
            || oldHomework == null
            || lessonHomeworkWrapper.homework.isCompleted != oldHomework.isCompleted
        ) {
            day?.dayHomeworksProgress?.updateProgress(lessonHomeworkWrapper.homework.isCompleted == true)
        }

        lesson?.homework = lessonHomeworkWrapper.homework

        weeks?.let { weeksSubject.onNext(it) }
    }

    override fun updateHomeWorkCompletionState(completed: Boolean) {
        // This does nothing until getLessonDetails has emitted details.
        lessonDetailsSubject.value?.let {
            val updatedLessonDetails =
                it.copy(homework = it.homework?.copy(isCompleted = completed))
            lessonDetailsSubject.onNext(updatedLessonDetails)
        }
    }


    override fun getLastWeekId(): String? {
        return weeksSubject.value?.lastOrNull()?.id
    }

    override fun getFirstWeekId(): String? {
        return weeksSubject.value?.firstOrNull()?.id
    }

    /**
     * A new object is made at each level the updates write to (week, day, progress, lesson,
     * homework), so setting isCompleted never touches an object held by an earlier emission.
     */
    private fun cloneWeeks() = weeksSubject.value?.toMutableList()?.map {
        it.copy(
            days = it.days?.map { day ->
                day.copy(
                    dayHomeworksProgress = day.dayHomeworksProgress?.copy(),
                    lessons = day.lessons?.map { lesson ->
                        lesson.copy(
                            homework = lesson.homework?.copy()
                        )
                    }
                )
            }
        )
    }
}
