/*
 * Stores one composable that renders SubjectSummaryWidget for the period and subject card from the
 * response held by MarkDetailsRepositoryMock.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsSubjectSummaryItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.repository.MarkDetailsRepositoryMock

object `ComposableSingletons$SubjectSummaryWidgetKt` {
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        1341596541,
        false,
        @Composable {
            // period and subjectCard are passed straight through without null checks, and both
            // onShowAllClick and the trailing lambda do nothing.
            SubjectSummaryWidget(
                MarkDetailsSubjectSummaryItem(
                    MarkDetailsRepositoryMock.mockResponse.period,
                    MarkDetailsRepositoryMock.mockResponse.subjectCard,
                ),
                onShowAllClick = {}
            ) {}
        }
    ) as @Composable () -> Unit
}
