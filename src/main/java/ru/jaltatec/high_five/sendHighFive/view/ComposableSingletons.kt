/*
 * Holds one prebuilt composable lambda that draws a Material 3 Snackbar for the SnackbarData it
 * receives, padded by the navigation-bar window insets so it sits above the system navigation bar.
 * Because it is a field of an object, the same lambda instance is reused wherever it is passed.
 */
package ru.jaltatec.high_five.sendHighFive.view

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

/**
 * The field's Function3 type carries a Composer and an Int besides the SnackbarData, which is why
 * the created lambda is cast to that type.
 */
object ComposableSingletonsHighFiveFragmentKt {
    /**
     * Снекбар с отступом под панель навигации.
     */
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function3<SnackbarData, Composer, Int, Unit> =
        composableLambdaInstance(
            key = 1633040107,
            tracked = false,
        ) @Composable { snackbarData: SnackbarData ->
            Snackbar(
                snackbarData = snackbarData,
                modifier =
                    Modifier
                        .windowInsetsPadding(
                            insets = WindowInsets.navigationBars,
                        ),
            )
        } as Function3<SnackbarData, Composer, Int, Unit>
}
