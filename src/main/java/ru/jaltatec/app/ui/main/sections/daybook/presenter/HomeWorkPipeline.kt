package ru.jaltatec.app.ui.main.sections.daybook.presenter

import io.reactivex.subjects.PublishSubject
import ru.jaltatec.core.networking.wrappers.LessonHomeworkWrapper

/**
 * App-wide channel for homework changes: the lesson details screen publishes a lesson's changed
 * homework, the weekly daybook applies it to its loaded weeks.
 */
object HomeWorkPipeline {

    val homeworkSubject: PublishSubject<LessonHomeworkWrapper> = PublishSubject.create()

    fun publishLessonHomeworkWrapper(lessonHomeworkWrapper: LessonHomeworkWrapper) {
        homeworkSubject.onNext(lessonHomeworkWrapper)
    }
}
