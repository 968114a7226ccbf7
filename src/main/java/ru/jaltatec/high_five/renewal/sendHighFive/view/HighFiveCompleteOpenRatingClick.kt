/*
 * Click handler that opens the rating screen for the button's person and group ids.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

import ru.jaltatec.high_five.data.RatingScreenButton

internal class HighFiveCompleteOpenRatingClick(
  private val button: RatingScreenButton,
  private val openRating: (Long, Long) -> Unit,
  private val logSuccessScreenMetric: (String) -> Unit
) : () -> Unit {

  override fun invoke() {
    // Opening is skipped when either id is null, but the metric is still logged.
    if (button.personId != null && button.groupId != null) {
      openRating(button.personId!!, button.groupId!!)
    }
    logSuccessScreenMetric("HighFiveRatingsShow")
  }
}
