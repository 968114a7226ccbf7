/*
 * Handles a tap on a rating period. A single rating is reported straight to the selection
 * callback. Otherwise the container's ratings are stored in shared state and the dialog flag is
 * raised so the dialog can show them.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.compose.runtime.MutableState
import ru.jaltatec.high_five.renewal.rating.repository.data.Rating
import ru.jaltatec.high_five.renewal.rating.view.composeComponents.RatingContainer

private class RatingPeriodClickAction(
    private val ratingContainer: RatingContainer,
    private val onRatingSelected: (Rating) -> Unit,
    private val mRatingList: MutableState<List<Rating>>,
    private val showDialog: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        if (ratingContainer.ratingList.size == 1) {
            onRatingSelected(ratingContainer.ratingList.first())
        } else {
            // An empty ratingList also lands in this branch, since first() is reached only for
            // exactly one item.
            mRatingList.value = ratingContainer.ratingList
            showDialog.value = true
        }
    }
}
