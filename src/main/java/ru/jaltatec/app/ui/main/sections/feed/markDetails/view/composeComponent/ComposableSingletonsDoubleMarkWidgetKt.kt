/*
 * Stores one composable that renders DoubleMarkWidget for the mark, category and messenger entry
 * point taken from the response held by MarkDetailsRepositoryMock.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsDoubleMarkItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.repository.MarkDetailsRepositoryMock

object `ComposableSingletons$DoubleMarkWidgetKt` {
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        1975443609,
        false,
        @Composable {
            // markDetails!! throws NullPointerException when the response has no markDetails.
            // markValue is an empty string, and the trailing callback discards its single
            // argument.
            DoubleMarkWidget(
                MarkDetailsDoubleMarkItem(
                    MarkDetailsRepositoryMock.mockResponse.markDetails!!,
                    MarkDetailsRepositoryMock.mockResponse.categoryDetails,
                    MarkDetailsRepositoryMock.mockResponse.messengerEntryPoint,
                    markValue = ""
                )
            ) { _ -> }
        }
    ) as @Composable () -> Unit
}
