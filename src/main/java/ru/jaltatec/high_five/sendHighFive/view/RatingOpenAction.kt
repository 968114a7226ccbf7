/*
 * Opens the rating screen for the button's person and group only when both ids are present, and
 * logs the HighFiveRatingsShow metric in every case.
 */
package ru.jaltatec.high_five.sendHighFive.view

import ru.jaltatec.high_five.data.RatingScreenButton

private class RatingOpenAction(
    private val button: RatingScreenButton,
    private val openRating: (Long, Long) -> Unit,
    private val logSuccessScreenMetric: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (button.personId != null && button.groupId != null) {
            openRating(button.personId!!, button.groupId!!)
        }
        logSuccessScreenMetric("HighFiveRatingsShow")
    }
}
