/*
 * Keeps a ready-made composable that renders the not-received widget from the mock repository's
 * canned response.
 */
package ru.jaltatec.high_five.rating.view.composeComponent

import androidx.compose.runtime.Composable
import ru.jaltatec.high_five.rating.repository.HighFiveRatingRepositoryMock

object ComposableSingletonsHighFivesNotReceivedWidgetKt {

    /**
     * The !! throws if the mock response lacks the widget or this section, and the callback does
     * nothing.
     */
    internal val lambda1: @Composable () -> Unit = {
        val highFiveNotReceived =
            HighFiveRatingRepositoryMock.mockResponse.highFiveWidget?.highFiveNotReceived!!
        HighFivesNotReceivedWidget(highFiveNotReceived, {})
    }
}
