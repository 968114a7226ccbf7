/*
 * Holds a composable lambda that draws nothing when invoked.
 */
package ru.jaltatec.core_ui.composeComponents

import androidx.compose.runtime.Composable

val dkGradientButtonLambda: @Composable () -> Unit = {}
