/*
 * Holds one stored composable lambda that renders RankingPlaceWidget with the first ranking place
 * from the mock repository response.
 */
package ru.jaltatec.high_five.renewal.rating.view.composeComponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.jaltatec.high_five.renewal.rating.repository.HighFiveRenewalRatingRepositoryMock

// Preview content built from the mock repository response.
@Suppress("ktlint")
internal object ComposableSingletonsRankingPlaceWidgetKt {
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        2043037468,
        false
    ) @Composable {
        // first() throws NoSuchElementException if rankingPlaces is an empty list. A null anywhere
        // in the chain gives null instead.
        val mockData =
            HighFiveRenewalRatingRepositoryMock.mockResponse.ratingWidget?.todayRating?.rankingPlaces?.first()
        // The !! throws NullPointerException when the chain above produced null.
        RankingPlaceWidget(
            mockData!!,
        )
    } as @Composable () -> Unit
}
