package ru.jaltatec.core.networking.gradesBySubjectScreen

/**
 * Sealed: implementers must share this package and module, so when over it can be exhaustive.
 */
internal sealed interface PeriodSubjectItem
