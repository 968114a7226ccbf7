/*
 * Enumerates seven kinds of period-subject mark entries, including an Empty case.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

enum class PeriodSubjectMarksType {
    AccentAverageMark,
    AccentReward,
    AccentParallelRating,
    AccentGroupRating,
    AccentMarks,
    SimpleMarks,
    Empty,
}
