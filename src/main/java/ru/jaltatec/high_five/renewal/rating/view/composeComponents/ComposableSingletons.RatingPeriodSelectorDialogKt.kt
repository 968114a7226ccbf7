/*
 * Holds one stored composable lambda that renders RatingPeriodSelectorDialog with the mock's
 * previous ratings and two empty callbacks.
 */
package ru.jaltatec.high_five.renewal.rating.view.composeComponents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import ru.jaltatec.high_five.renewal.rating.repository.HighFiveRenewalRatingRepositoryMock

// Preview content built from the mock repository response.
@Suppress("ktlint")
internal object ComposableSingletonsRatingPeriodSelectorDialogKt {
    internal val lambda_1: @Composable () -> Unit = composableLambdaInstance(
        -465892482,
        false
    ) @Composable {
        // Unlike the other mock lookups, a missing previousRating falls back to an empty list, so
        // the dialog renders with no periods instead of throwing.
        val mockData =
            HighFiveRenewalRatingRepositoryMock.mockResponse.ratingWidget?.previousRating ?: emptyList()
        RatingPeriodSelectorDialog(
            mockData,
            {},
            {}
        )
    } as @Composable () -> Unit
}
