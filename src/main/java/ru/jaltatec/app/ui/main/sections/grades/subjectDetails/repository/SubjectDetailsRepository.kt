/*
 * Loads a subject's marks for a person, group and period, and reports marks as viewed, while
 * keeping the last loaded response in an observable stream.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.repository

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.subjectDetailsScreen.SubjectDetailsResponse

interface SubjectDetailsRepository {
    /**
     * Declared as var, so reassigning it would leave existing subscribers on the old subject.
     */
    var lastResponseSubject: BehaviorSubject<SubjectDetailsResponse>
    fun getSubjectMarks(
        personId: Long,
        groupId: Long,
        subjectId: Long,
        periodId: Long
    ): Single<SubjectDetailsResponse>

    fun readMarks(personId: Long, marksIds: Array<Long>): Single<BaseResponse>
}
