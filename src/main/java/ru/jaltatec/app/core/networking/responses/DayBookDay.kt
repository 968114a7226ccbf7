/*
 * One day of diary data: date, important-work flag, homework progress and lessons.
 */
package ru.jaltatec.app.core.networking.responses

data class DayBookDay(
        var date: Long? = null,
        val hasImportantWork: Boolean = false,
        var dayHomeworksProgress: DayHomeWorksProgress? = null,
        var lessons: List<Lesson>? = null
) {

    /**
     * Elvis binds before >, so null lessons give false.
     */
    fun hasHomeworks() = lessons?.count { it.homeWorkExists() } ?: 0 > 0
}
