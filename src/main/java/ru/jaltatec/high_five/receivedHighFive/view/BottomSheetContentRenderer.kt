/*
 * Composable renderer that reads the screen state and draws the bottom sheet content inside a
 * column scope.
 */
package ru.jaltatec.high_five.receivedHighFive.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

private class BottomSheetContentRenderer(private val viewState: State<ReceivedHighFiveScreenState>) {

    @Composable
    operator fun ColumnScope.invoke() {
        // When content is null, null senders are passed on.
        BottomSheetContent(viewState.value.content?.senders)
    }
}
