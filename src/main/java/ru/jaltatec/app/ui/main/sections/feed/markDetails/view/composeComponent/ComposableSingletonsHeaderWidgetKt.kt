/*
 * Stores one composable that renders HeaderWidget for the whole response held by
 * MarkDetailsRepositoryMock, with isLoading set to true.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsHeaderItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.repository.MarkDetailsRepositoryMock

object `ComposableSingletons$HeaderWidgetKt` {
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        238985002,
        false,
        @Composable {
            // Every one of the five callbacks is an empty lambda, so back, copy mark, show
            // related, mark value and report as error clicks have no effect here.
            HeaderWidget(
                MarkDetailsHeaderItem(
                    MarkDetailsRepositoryMock.mockResponse,
                    isLoading = true,
                ),
                onBackClick = {},
                onCopyMarkClick = {},
                onShowRelatedClick = {},
                onMarkValueClick = {},
                onReportAsErrorClick = {},
            )
        }
    ) as @Composable () -> Unit
}
