/*
 * Back click handler that pushes the open-rating-screen event, then logs the back button metric.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

internal class HighFiveContentBackClick(
  private val pushEvent: (HighFiveRenewalScreenEvent) -> Unit,
  private val logMetric: (String) -> Unit
) : () -> Unit {

  override fun invoke() {
    pushEvent(HighFiveRenewalScreenEvent.OpenRatingScreen)
    logMetric("BackButton")
  }
}
