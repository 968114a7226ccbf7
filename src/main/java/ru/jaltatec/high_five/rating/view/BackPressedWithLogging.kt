/*
 * Runs a back-press callback, but first logs an analytics action chosen by which part of the
 * rating response's high-five widget is present.
 */
package ru.jaltatec.high_five.rating.view

import ru.jaltatec.high_five.rating.repository.data.HighFiveRatingResponse

internal class BackPressedWithLogging(
    private val response: HighFiveRatingResponse,
    private val fragment: HighFiveRatingFragment,
    private val onBackPressed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Received high fives win if both fields are set. If neither is set, nothing is logged,
        // but the callback still runs.
        when {
            response.highFiveWidget?.receivedHighFives != null -> {
                fragment.analytics.logAction(
                    fragment,
                    "HighFive\u0421rossRating"
                )
            }
            response.highFiveWidget?.highFiveNotReceived != null -> {
                fragment.analytics.logAction(
                    fragment,
                    "HighFive\u0421rossRatingNone"
                )
            }
        }
        onBackPressed.invoke()
    }
}
