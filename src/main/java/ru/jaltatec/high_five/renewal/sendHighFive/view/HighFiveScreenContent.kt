/*
 * Renders the send-high-five screen as Compose UI picked from the current screen state, with a
 * pull-to-refresh indicator and an optional modal bottom sheet on top. Everything it needs comes
 * in through the constructor. This includes the screen state it reads and the pushEvent sink it
 * writes to. The bottomSheetVisibility flag is shared: the content's showBottomSheet callbacks and
 * the sheet's dismiss logic both write it, and invoke reads it to decide whether the sheet is
 * composed at all. User actions become HighFiveRenewalScreenEvent values passed to pushEvent, and
 * new states arrive back through screenState, which recomposes invoke.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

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
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import kotlinx.coroutines.CoroutineScope
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.AppMainSnackBar
import ru.jaltatec.core_ui.composeComponents.SomethingWentWrongScreen
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * Holds the states, callbacks and scope for one screen instance. Its composable invoke must be
 * called from a composition, because it uses remember and LaunchedEffect.
 */
internal class HighFiveScreenContent(
    private val pullRefreshState: PullRefreshState,
    private val sheetState: SheetState,
    private val pushEvent: (HighFiveRenewalScreenEvent) -> Unit,
    private val screenState: State<HighFiveRenewalScreenState>,
    private val logSuccessScreen: () -> Unit,
    private val fragment: HighFiveRenewalFragment,
    private val onBackPressed: (Long, Long) -> Unit,
    private val logMetric: (String) -> Unit,
    private val bottomSheetVisibility: MutableState<Boolean>,
    private val snackBarHostState: SnackbarHostState,
    private val openRating: (Long, Long) -> Unit,
    private val logSuccessScreenMetric: (String) -> Unit,
    private val scope: CoroutineScope,
) {
    private val sheetPushEffect: ((HighFiveRenewalScreenEvent) -> Unit) -> suspend CoroutineScope.() -> Unit =
        { pushEvent -> { pushEvent(HighFiveRenewalScreenEvent.Refresh) } }

    /**
     * Curried factory that turns an event sink into a no-argument retry action. Each call of the
     * returned action pushes Retry.
     */
    private val retryScreen: ((HighFiveRenewalScreenEvent) -> Unit) -> () -> Unit = { pushEvent ->
        { pushEvent(HighFiveRenewalScreenEvent.Retry) }
    }

    private val dismissBottomSheet: (MutableState<Boolean>) -> () -> Unit = { bottomSheetVisibility ->
        { bottomSheetVisibility.value = false }
    }

    private val dismissBottomSheetFromError: (MutableState<Boolean>) -> () -> Unit = { bottomSheetVisibility ->
        {
            bottomSheetVisibility.value = false
        }
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Scaffold insets are not applied here; the indicator handles the status bar itself
        val rootScreenModifier = Modifier
            .fillMaxSize()
            .padding()
            .pullRefresh(pullRefreshState)
            .semantics { testTagsAsResourceId = true }
            .testTag("giveHighFiveRenewalScreenRoot".asUiTestTag())

        // The Box stacks its children in order, so the PullRefreshIndicator added after the state
        // content is drawn above it.
        Box(modifier = rootScreenModifier, contentAlignment = Alignment.TopStart) {
            // State.value is read again at every use below rather than held in a local. Each read
            // is a snapshot read, so any state change recomposes this block.
            when (screenState.value) {
                is HighFiveRenewalScreenState.Error -> {
                    // The explicit cast is needed because State.value is a property getter, so
                    // Kotlin cannot smart-cast it after the is-check.
                    if ((screenState.value as HighFiveRenewalScreenState.Error).content != null) {
                        // with(fragment) makes the fragment the receiver, and HighFiveContent is
                        // resolved in that scope.
                        with(fragment) {
                            HighFiveContent(
                                state = screenState.value,
                                pushEvent = pushEvent,
                                onBackPressed = onBackPressed,
                                logMetric = logMetric,
                                loadingInProgress = false,
                                showBottomSheet = remember(bottomSheetVisibility) {
                                    // Keyed on the MutableState instance, so the same callback
                                    // object is kept across recompositions and is rebuilt only if
                                    // a different state holder is passed.
                                    ShowBottomSheetFirst(
                                        bottomSheetVisibility,
                                    )
                                },
                            )
                        }
                        // An Error that still carries content keeps the normal screen visible and
                        // reports its exception through the snackbar host instead of replacing the
                        // screen.
                        AppMainSnackBar(
                            (screenState.value as HighFiveRenewalScreenState.Error).exception,
                            snackBarHostState,
                        )
                    } else {
                        // Error without content falls back to the full error screen, whose retry
                        // action is remembered per pushEvent and pushes Retry when invoked.
                        SomethingWentWrongScreen(remember(pushEvent) {
                            retryScreen(
                                pushEvent,
                            )
                        })
                    }
                }

                is HighFiveRenewalScreenState.Complete -> {

                    // The transition starts at false with target true, so the first composition
                    // animates in, fading alpha from 0.25 to 1. The state is remembered without
                    // keys, so it lives while this branch stays composed. Leaving Complete and
                    // returning creates a new one and the fade plays again.
                    val visibilityState = remember {
                        MutableTransitionState(false).apply {
                            targetState = true
                        }
                    }

                    AnimatedVisibility(
                        visibleState = visibilityState,
                        enter = fadeIn(initialAlpha = 0.25f)
                    ) {
                        // invoke(this) hands the AnimatedVisibilityScope to the complete-screen
                        // content, so it renders inside the fade.
                        HighFiveCompleteContent(
                            fragment = fragment,
                            screenState = screenState,
                            onBackPressed = onBackPressed,
                            openRating = openRating,
                            logSuccessScreenMetric = logSuccessScreenMetric,
                        ).invoke(this)
                    }
                    // Keyed on Unit, so this runs once each time this branch enters composition,
                    // not on every recomposition.
                    LaunchedEffect(Unit) { logSuccessScreen() }
                }

                else -> {
                    with(fragment) {
                        // Every state other than Error and Complete comes here. loadingInProgress
                        // is true only for Loading.
                        HighFiveContent(
                            state = screenState.value,
                            pushEvent = pushEvent,
                            onBackPressed = onBackPressed,
                            logMetric = logMetric,
                            loadingInProgress = screenState.value is HighFiveRenewalScreenState.Loading,
                            showBottomSheet = remember(bottomSheetVisibility) {
                                // Same keyed remember as the Error branch, but built with
                                // ShowBottomSheetSecond.
                                ShowBottomSheetSecond(
                                    bottomSheetVisibility,
                                )
                            },
                        )
                    }
                }
            }

            // The indicator spins only in Loading. For example, Loading gives refreshing = true
            // and loadingInProgress = true in the else branch. Content gives false for both. Its
            // own statusBarsPadding keeps it below the status bar.
            PullRefreshIndicator(
                refreshing = screenState.value is HighFiveRenewalScreenState.Loading,
                state = pullRefreshState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .statusBarsPadding()
            )
        }

        // The sheet is composed only while the flag is true. Its onDismissRequest clears the flag,
        // which removes the sheet and its LaunchedEffect from composition on the next
        // recomposition.
        if (bottomSheetVisibility.value) {
            ModalBottomSheet(
                onDismissRequest = { bottomSheetVisibility.value = false },
                sheetState = sheetState,
                containerColor = DnevnikTheme.colors.dkBackground,
                contentColor = DnevnikTheme.colors.dkBackground,
                dragHandle = { BottomSheetDefaults.DragHandle() },
            ) {
                // invoke(this) passes the sheet's content scope along with the shared sheet state,
                // scope and visibility flag, so the slot can hide the sheet itself.
                BottomSheetContentSlot(
                    scope = scope,
                    sheetState = sheetState,
                    bottomSheetVisibility = bottomSheetVisibility,
                ).invoke(this)
            }

            // Keyed on Unit, so InstructionShown is pushed once each time the sheet enters
            // composition, not on recompositions while it stays open.
            LaunchedEffect(Unit, remember(pushEvent) { InstructionShownEffect(pushEvent) })
        }
    }
}
