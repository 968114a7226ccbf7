/*
 * Hosts snackbars for the given state: SnackbarHost shows the current message from hostState and
 * hands its drawing to the inset-padded renderer.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

internal object ComposableSingletonsAssistantFragmentKt2 {
    @Composable
    operator fun invoke(hostState: SnackbarHostState) {
        return SnackbarHost(hostState = hostState, snackbar = { data ->
            ComposableSingletonsAssistantFragmentKt1(data = data)
        })
    }
}
