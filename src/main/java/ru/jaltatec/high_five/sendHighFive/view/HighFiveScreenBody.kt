/*
 * Renders the send-high-five screen in a pull-to-refresh Box and picks content from the current
 * HighFiveScreenState. Complete fades in the completion content and logs the success screen. Error
 * without content shows a full-screen failure whose retry pushes Refresh, while Error with content
 * keeps the normal content and adds a snackbar. Every other state shows the normal content. User
 * actions flow back through pushEvent, and the refresh indicator is drawn on top of everything.
 */
package ru.jaltatec.high_five.sendHighFive.view

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.AppMainSnackBar
import ru.jaltatec.core_ui.composeComponents.SomethingWentWrongScreen

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
internal fun HighFiveScreenBody(
    paddingValues: PaddingValues,
    pullRefreshState: PullRefreshState,
    screenState: State<HighFiveScreenState>,
    pushEvent: (HighFiveScreenEvent) -> Unit,
    fragment: HighFiveFragment,
    logSuccessScreen: () -> Unit,
    onBackPressed: () -> Unit,
    logMetric: (String) -> Unit,
    snackBarHostState: SnackbarHostState,
    openRating: (Long, Long) -> Unit,
    logSuccessScreenMetric: (String) -> Unit
) {
    // pullRefresh feeds drag gestures into pullRefreshState. testTagsAsResourceId exposes the test
    // tag below as a resource id for UI automation.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding()
            .pullRefresh(pullRefreshState)
            .semantics { testTagsAsResourceId = true }
            .testTag("giveHighFiveScreenRoot".asUiTestTag()),
        contentAlignment = Alignment.TopStart
    ) {
        // The value is read once here so the Error branch can smart-cast it and read exception.
        when (val state = screenState.value) {
            is HighFiveScreenState.Complete -> {
                // Remembered state starts hidden with target visible, so the fade-in plays once on
                // entering this branch rather than restarting on every recomposition.
                val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
                // The fade starts at 25% opacity, not fully transparent.
                AnimatedVisibility(visibleState = visibleState, enter = fadeIn(initialAlpha = 0.25f)) {
                    HighFiveScreenCompleteContent(
                        fragment,
                        screenState,
                        onBackPressed,
                        openRating,
                        logSuccessScreenMetric
                    )
                }
                // Keyed on Unit, this runs once each time the Complete branch enters composition.
                // Later recompositions do not repeat it.
                LaunchedEffect(Unit) { logSuccessScreen() }
            }
            is HighFiveScreenState.Error -> {
                // The deciding case is whether anything was loaded before the error. With nothing
                // loaded there is nothing to show behind a snackbar.
                if (screenState.value.content == null) {
                    // remember(pushEvent) keeps the same retry lambda until pushEvent changes.
                    SomethingWentWrongScreen(
                        remember(pushEvent) { { pushEvent(HighFiveScreenEvent.Refresh) } }
                    )
                } else {
                    // loadingInProgress is forced false so the content does not show loading while
                    // in the error state.
                    fragment.HighFiveContent(
                        state = screenState.value,
                        pushEvent = pushEvent,
                        onBackPressed = onBackPressed,
                        logMetric = logMetric,
                        loadingInProgress = false
                    )
                    // The exception is shown over the still-visible content through the shared
                    // snackbar host.
                    AppMainSnackBar(
                        throwable = state.exception,
                        snackBarHostState = snackBarHostState
                    )
                }
            }
            else -> {
                // Only Loading marks the content as loading. Any other non-Complete, non-Error
                // state passes false.
                fragment.HighFiveContent(
                    state = screenState.value,
                    pushEvent = pushEvent,
                    onBackPressed = onBackPressed,
                    logMetric = logMetric,
                    loadingInProgress = screenState.value is HighFiveScreenState.Loading
                )
            }
        }

        // Declared after the content, so the Box draws it on top. It spins only while the state is
        // Loading, centered at the top below the status bar.
        PullRefreshIndicator(
            screenState.value is HighFiveScreenState.Loading,
            pullRefreshState,
            Modifier
                .align(Alignment.TopCenter)
                .statusBarsPadding()
        )
    }
}
