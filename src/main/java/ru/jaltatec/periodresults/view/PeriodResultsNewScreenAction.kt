/*
 * Sealed marker type whose implementations must sit in this package and module.
 */
package ru.jaltatec.periodresults.view

sealed interface PeriodResultsNewScreenAction
