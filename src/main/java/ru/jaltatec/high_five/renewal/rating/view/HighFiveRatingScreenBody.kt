/*
 * Scaffold body that chooses what to show from the current screen state: an error screen, a
 * snackbar, the rating content and an optional bottom sheet. Action objects built here close over
 * the fragment and the shared MutableStates, so showBottomSheet and selectedPeriodRating are read
 * and written by both the content and the sheet. The sections are independent ifs, not an else
 * chain, so several can appear in one frame.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import ru.jaltatec.core_ui.composeComponents.AppMainSnackBar
import ru.jaltatec.core_ui.composeComponents.SomethingWentWrongScreen
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.renewal.rating.repository.data.Rating

@OptIn(ExperimentalMaterial3Api::class)
internal class HighFiveRatingScreenBody(
    private val screenState: State<HighFiveRenewalRatingScreenState>,
    private val pushEvent: (HighFiveRenewalRatingScreenEvent) -> Unit,
    private val snackBarHostState: SnackbarHostState,
    private val showBottomSheet: MutableState<Boolean>,
    private val sheetState: SheetState,
    private val fragment: HighFiveRenewalRatingFragment,
    private val selectedPeriodRating: MutableState<Rating?>,
    private val onBackPressed: () -> Unit
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Reading screenState.value here subscribes this composition to state changes, so each new
        // state redraws the body.
        if (screenState.value is HighFiveRenewalRatingScreenState.Error) {
            // An error with no content falls back to the full-screen error view, whose refresh
            // action sends events through pushEvent.
            if (screenState.value.content == null) {
                SomethingWentWrongScreen(
                    remember(pushEvent) { HighFiveRefreshAction(pushEvent) }
                )
            } else {
                // An error that still has content keeps that content on screen (the check below
                // also passes) and only adds a snackbar. The explicit cast is needed because a
                // property read through State.value cannot be smart-cast.
                AppMainSnackBar(
                    (screenState.value as HighFiveRenewalRatingScreenState.Error).exception,
                    snackBarHostState
                )
            }

        }
        // Content is drawn for any state that carries it, error or not.
        if (screenState.value.content != null) {
            fragment.HighFiveRatingScreenContent(
                screenState.value,
                pushEvent,
                HighFiveOpenFriendsAction(fragment, showBottomSheet),
                HighFiveNoFiveShareAction(fragment),
                HighFiveHaveFiveShareAction(fragment),
                HighFiveSurveyAction(fragment),
                HighFiveBackAction(fragment, onBackPressed, selectedPeriodRating),
                HighFiveButtonAction(fragment),
                selectedPeriodRating.value,
                remember(selectedPeriodRating) { HighFivePeriodSelectAction(selectedPeriodRating) }
            )
        }
        // The sheet stays open only while the shared flag is true, and the open-friends action
        // given to the content sets it.
        if (showBottomSheet.value) {
            // The dismiss action is remembered against the flag holder, so it is rebuilt only if a
            // different MutableState is passed in.
            ModalBottomSheet(
                onDismissRequest = remember(showBottomSheet) { HighFiveHideBottomSheetAction(showBottomSheet) },
                sheetState = sheetState,
                containerColor = DnevnikTheme.colors.dkBackground,
                dragHandle = {},
                content = { with(HighFiveBottomSheetContent(selectedPeriodRating)) { invoke() } }
            )
        }
    }
}
