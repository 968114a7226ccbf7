/*
 * Holds one stored composable lambda that renders the PersonImage composable from this package,
 * fed with a fixed networking PersonImage value.
 */
package ru.jaltatec.high_five.renewal.rating.view.composeComponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.jaltatec.core.networking.PersonImage

// Preview content with a placeholder person image.
@Suppress("ktlint")
internal object ComposableSingletonsPersonImageKt {
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        1306565605,
        false
    ) @Composable {
        // The imported networking class has the same simple name as this composable, so the full
        // package path is needed to call the composable.
        ru.jaltatec.high_five.renewal.rating.view.composeComponents.PersonImage(
            personImage = PersonImage(
                "",
                "FF",
                "#FFFFFF"
            )
        )
    } as @Composable () -> Unit
}
