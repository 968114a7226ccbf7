/*
 * Renders RankingPlaceWidget with the first ranking place taken from the mock repository response.
 */
package ru.jaltatec.high_five.rating.view

import androidx.compose.runtime.Composable

import ru.jaltatec.high_five.rating.repository.HighFiveRatingRepositoryMock

internal val rankingPlaceWidgetLambda: @Composable () -> Unit = {
    RankingPlaceWidget(HighFiveRatingRepositoryMock.mockResponse.rating?.rankingPlaces?.first()!!)
}
