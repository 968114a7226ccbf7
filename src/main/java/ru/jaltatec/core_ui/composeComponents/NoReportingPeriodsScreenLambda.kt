/*
 * Stores a composable lambda that shows NoReportingPeriodsScreen with its default arguments.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.runtime.Composable

val noReportingPeriodsLambda: @Composable () -> Unit = {
    NoReportingPeriodsScreen()
}
