/*
 * Composable bottom-sheet body that lists who sent high fives for the period rating held in shared
 * state.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlin.collections.emptyList
import ru.jaltatec.high_five.renewal.rating.repository.data.Rating
import ru.jaltatec.high_five.rating.view.BottomSheetContent

class HighFiveBottomSheetContent(
    private val selectedPeriodRating: MutableState<Rating?>,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        // A missing rating, widget or received block yields an empty sender list.
        BottomSheetContent(
            senders = selectedPeriodRating.value?.highFiveWidget?.receivedHighFives?.highFiveSenders
                ?: emptyList()
        )
    }
}
