/*
 * Holds one stored composable lambda that renders ReceivedHighFivesWidget with the mock's received
 * data, two empty callbacks and true.
 */
package ru.jaltatec.high_five.renewal.rating.view.composeComponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.jaltatec.high_five.renewal.rating.repository.HighFiveRenewalRatingRepositoryMock

// Preview content built from the mock repository response.
@Suppress("ktlint")
internal object ComposableSingletonsReceivedHighFivesWidgetKt {
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -978131735,
        false
    ) @Composable {
        // This is null if ratingWidget, todayRating, highFiveWidget or receivedHighFives is null.
        val mockData =
            HighFiveRenewalRatingRepositoryMock.mockResponse.ratingWidget?.todayRating?.highFiveWidget?.receivedHighFives
        // The !! turns that null into a NullPointerException.
        ReceivedHighFivesWidget(
            mockData!!,
            {},
            {},
            true
        )
    } as @Composable () -> Unit
}
