/*
 * Keeps a ready-made composable that renders the received widget from the mock repository's canned
 * response.
 */
package ru.jaltatec.high_five.rating.view.composeComponent

import androidx.compose.runtime.Composable
import ru.jaltatec.high_five.rating.repository.HighFiveRatingRepositoryMock

object ComposableSingletonsReceivedHighFivesWidgetKt {

    /**
     * The !! throws if the mock response lacks the widget or this section, and both callbacks do
     * nothing.
     */
    internal val lambda1: @Composable () -> Unit = {
        val receivedHighFives =
            HighFiveRatingRepositoryMock.mockResponse.highFiveWidget?.receivedHighFives!!
        ReceivedHighFivesWidget(receivedHighFives, {}, {})
    }
}
