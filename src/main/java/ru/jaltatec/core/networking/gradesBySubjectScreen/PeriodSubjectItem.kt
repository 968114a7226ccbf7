/*
 * Sealed marker interface, so its implementations must live in this module and package.
 */
package ru.jaltatec.core.networking.gradesBySubjectScreen

sealed interface PeriodSubjectItem
