/*
 * Stores the chosen period's rating in shared state, which the back action and bottom-sheet
 * content read on their next use.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.compose.runtime.MutableState
import ru.jaltatec.high_five.renewal.rating.repository.data.Rating

class HighFivePeriodSelectAction(private val selectedPeriodRating: MutableState<Rating?>) :
    (Rating) -> Unit {

    override fun invoke(rating: Rating) {
        selectedPeriodRating.value = rating
    }
}
