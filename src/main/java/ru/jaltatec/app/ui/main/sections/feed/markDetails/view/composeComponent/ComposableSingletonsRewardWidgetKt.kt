/*
 * Stores one composable that renders RewardWidget for the reward in the response held by
 * MarkDetailsRepositoryMock.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsRewardItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.repository.MarkDetailsRepositoryMock

object `ComposableSingletons$RewardWidgetKt` {
    internal var lambda_1: @Composable () -> Unit = composableLambdaInstance(
        748112072,
        false,
        @Composable {
            // with makes the response the receiver, so reward is read from it. reward!! throws
            // NullPointerException when it is null, and the trailing click lambda is empty.
            with(MarkDetailsRepositoryMock.mockResponse) {
                RewardWidget(
                    MarkDetailsRewardItem(
                        reward!!
                    )
                ) {

                }
            }
        }
    ) as @Composable () -> Unit
}
