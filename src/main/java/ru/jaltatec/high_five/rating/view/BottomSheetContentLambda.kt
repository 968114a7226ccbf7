/*
 * Composable callable that takes the senders of received high fives from the current screen state
 * and renders the bottom sheet with them.
 */
package ru.jaltatec.high_five.rating.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class BottomSheetContentLambda(private val screenState: State<HighFiveRatingScreenState>) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // A null at any step of the chain gives an empty list, not a failure.
        val highFiveSenders = screenState.value.content
            ?.highFiveWidget
            ?.receivedHighFives
            ?.highFiveSenders
            .orEmpty()
        BottomSheetContent(highFiveSenders)
    }
}
