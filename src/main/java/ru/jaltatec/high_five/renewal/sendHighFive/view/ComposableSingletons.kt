/*
 * Holds prebuilt composable lambdas as fixed values, so every caller reuses the same instance
 * instead of creating a new lambda on each recomposition. They cover a snackbar host entry, a
 * bottom sheet drag handle and an empty slot.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

internal object ComposableSingletonsHighFiveRenewalFragmentKt {

	// Snackbar kept above the navigation bar
	val lambda_1: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
		Snackbar(
			snackbarData = data,
			modifier = Modifier.windowInsetsPadding(
				WindowInsets.navigationBars
			)
		)
	}

	/**
	 * The opt-in covers the experimental Material 3 bottom sheet API; the handle is 50 dp wide and
	 * uses the theme's gray.
	 */
	@OptIn(ExperimentalMaterial3Api::class)
	val lambda_2: @Composable () -> Unit = {
		BottomSheetDefaults.DragHandle(
			width = 50.dp,
			color = DnevnikTheme.colors.dkSystemGray,
		)
	}

	/**
	 * Emits no UI, so any slot given this lambda stays blank.
	 */
	val lambda_3: @Composable () -> Unit = {
	}
}
