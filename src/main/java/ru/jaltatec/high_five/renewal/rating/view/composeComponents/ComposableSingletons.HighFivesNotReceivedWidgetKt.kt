/*
 * Holds one stored composable lambda that renders HighFivesNotReceivedWidget with the mock
 * repository's not-received data. It passes an empty callback and false.
 */
package ru.jaltatec.high_five.renewal.rating.view.composeComponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.jaltatec.high_five.renewal.rating.repository.HighFiveRenewalRatingRepositoryMock

// Preview content built from the mock repository response.
@Suppress("ktlint")
internal object ComposableSingletonsHighFivesNotReceivedWidgetKt {
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -1258300694,
        false
    ) @Composable {
        // The safe-call chain yields null as soon as any link in the mock response is null.
        val mockData =
            HighFiveRenewalRatingRepositoryMock.mockResponse.ratingWidget?.todayRating?.highFiveWidget?.highFiveNotReceived
        // The !! throws NullPointerException if the mock has no highFiveNotReceived entry.
        HighFivesNotReceivedWidget(
            mockData!!,
            {},
            false
        )
    } as @Composable () -> Unit
}
