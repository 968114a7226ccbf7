/*
 * Composable body of the rating screen, recomputed from the screen state on each composition. It
 * draws up to three layers in order: an error view or error snackbar, then the main content
 * whenever the state carries content, then a modal bottom sheet while the show flag is true.
 * OpenFriendsSheetAction sets the flag and DismissBottomSheetAction clears it, so the sheet opens
 * and closes only through that state.
 */
package ru.jaltatec.high_five.rating.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetDefaults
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

@OptIn(ExperimentalMaterial3Api::class)
internal class HighFiveRatingScreenContentLambda(
    private val screenState: State<HighFiveRatingScreenState>,
    private val pushEvent: (HighFiveRatingScreenEvent) -> Unit,
    private val snackBarHostState: SnackbarHostState,
    private val showBottomSheet: MutableState<Boolean>,
    private val sheetState: SheetState,
    private val fragment: HighFiveRatingFragment,
    private val onBackPressed: () -> Unit
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        if (screenState.value is HighFiveRatingScreenState.Error) {
            // An error with no content gets a full-screen retry view. An error that still has
            // content keeps that content and reports the exception in a snackbar.
            if (screenState.value.content == null) {
                // remember keyed on pushEvent reuses one RefreshAction across recompositions until
                // pushEvent changes.
                SomethingWentWrongScreen(remember(pushEvent) { RefreshAction(pushEvent) })
            } else {
                AppMainSnackBar(
                    (screenState.value as HighFiveRatingScreenState.Error).exception,
                    snackBarHostState
                )
            }
        }
        // This runs for every state that has content, the error state included, so stale data
        // stays on screen under the error snackbar.
        screenState.value.content?.let {
            fragment.HighFiveRatingScreenContent(
                screenState.value,
                pushEvent,
                OpenFriendsSheetAction(fragment, showBottomSheet),
                ToAskHighFiveAction(fragment),
                ToShareHighFiveAction(fragment),
                OpenSurveyAction(fragment),
                BackPressedWithLogging(it, fragment, onBackPressed)
            )
        }
        if (showBottomSheet.value) {
            // The dismiss action is remembered per flag instance, and the sheet content reads the
            // same screen state, so its sender list follows state updates.
            ModalBottomSheet(
                onDismissRequest = remember(showBottomSheet) { DismissBottomSheetAction(showBottomSheet) },
                sheetState = sheetState,
                containerColor = DnevnikTheme.colors.dkBackground,
                dragHandle = { BottomSheetDefaults.DragHandle() },
                content = { BottomSheetContentLambda(screenState)(this) }
            )
        }
    }
}
