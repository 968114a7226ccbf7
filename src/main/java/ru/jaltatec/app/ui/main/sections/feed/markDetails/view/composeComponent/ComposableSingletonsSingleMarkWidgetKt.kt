/*
 * Stores one composable that renders SingleMarkWidget for the mark, category and messenger entry
 * point taken from the response held by MarkDetailsRepositoryMock.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsSingleMarkItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.repository.MarkDetailsRepositoryMock

object `ComposableSingletons$SingleMarkWidgetKt` {
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        444830082,
        false,
        @Composable {
            // markDetails!! throws NullPointerException when the response lacks it. markValue is
            // an empty string, and the trailing callback ignores its argument.
            SingleMarkWidget(
                MarkDetailsSingleMarkItem(
                    MarkDetailsRepositoryMock.mockResponse.markDetails!!,
                    MarkDetailsRepositoryMock.mockResponse.categoryDetails,
                    MarkDetailsRepositoryMock.mockResponse.messengerEntryPoint,
                    markValue = ""
                )
            ) { _ -> }
        }
    ) as @Composable () -> Unit
}
