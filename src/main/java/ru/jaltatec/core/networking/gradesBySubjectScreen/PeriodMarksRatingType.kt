/*
 * Plain enum of the two period-mark rating kinds, with no serialization annotation.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

enum class PeriodMarksRatingType {
    InGroup,
    InParallel
}
