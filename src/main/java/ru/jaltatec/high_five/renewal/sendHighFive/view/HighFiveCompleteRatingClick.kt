/*
 * Click handler on the complete state that passes the rating button's person and group ids to
 * onBackPressed, then logs a metric.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

internal class HighFiveCompleteRatingClick(
  private val screenState: HighFiveRenewalScreenState.Complete,
  private val logSuccessScreenMetric: (String) -> Unit,
  private val onBackPressed: (Long, Long) -> Unit
) : () -> Unit {
  override fun invoke() {
    // Nothing is passed on when the button or either id is null; the metric is logged regardless.
    screenState.ratingScreenButton?.let { button ->
      if (button.personId != null && button.groupId != null) {
        onBackPressed(button.personId!!, button.groupId!!)
      }
    }
    logSuccessScreenMetric("HighFive\u0421rossSuccess")
  }
}
