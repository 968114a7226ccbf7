package ru.jaltatec.app.ui.main.sections.daybook.repositories

import io.reactivex.Single

import ru.jaltatec.app.core.networking.RemoteRepository
import ru.jaltatec.app.core.networking.responses.DayBookResponse
import ru.jaltatec.app.core.networking.responses.LessonDetailsResponse
import ru.jaltatec.app.core.networking.responses.ScheduleCompleteResponse
import ru.jaltatec.app.ui.main.general.DnevnikApp

class RemoteDayBookRepository: RemoteRepository(), DayBookRepository {

    /**
     * Injection runs in init, so injected members are set before any method below is called.
     */
    init {
        DnevnikApp.getDnevnikAppComponent().inject(this)
    }

    override fun getDayBook(token: String, personId: Long, schoolId: Long, groupId: Long, from: Long, to: Long): Single<DayBookResponse> {
        // All arguments, including from and to, pass unchanged to the API call, and its Single is
        // returned as is.
        return getDnevnikApi().getUserDayBook(token, personId, schoolId, groupId, from, to)
    }

    override fun getLessonDetails(token: String, personId: Long, groupId: Long, lessonId: Long): Single<LessonDetailsResponse> {
        return getDnevnikApi().getLessonDetails(token, personId, groupId, lessonId)
    }

    override fun setScheduleComplete(token: String, personId: Long, lessonId: Long, completed: Boolean): Single<ScheduleCompleteResponse> {
        // The completed flag is forwarded as given; this class keeps no state of its own.
        return getDnevnikApi().setScheduleComplete(token, personId, lessonId, completed)
    }
}
