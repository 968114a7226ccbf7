/*
 * Stores a composable lambda showing SomethingWentWrongScreen with an empty trailing lambda.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.runtime.Composable

val somethingWentWrongLambda: @Composable () -> Unit = { SomethingWentWrongScreen {} }
