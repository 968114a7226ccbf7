/*
 * Back handler for the rating screen: it logs an analytics action chosen from the selected
 * rating's high-five widget, then calls the supplied back callback.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.compose.runtime.MutableState
import ru.jaltatec.high_five.renewal.rating.repository.data.Rating

class HighFiveBackAction(
    private val fragment: HighFiveRenewalRatingFragment,
    private val onBackPressed: () -> Unit,
    private val selectedPeriodRating: MutableState<Rating?>,
) : () -> Unit {

    override fun invoke() {
        selectedPeriodRating.value?.highFiveWidget?.receivedHighFives?.let {
            fragment.analytics.logAction(
                screen = fragment,
                controlName = "HighFive\u0421rossRating"
            )
        } ?: selectedPeriodRating.value?.highFiveWidget?.highFiveNotReceived?.let {
            fragment.analytics.logAction(
                screen = fragment,
                controlName = "HighFive\u0421rossRatingNone"
            )
        }
        onBackPressed()
    }
}
