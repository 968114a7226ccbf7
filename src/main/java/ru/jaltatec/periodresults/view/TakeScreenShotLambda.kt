/*
 * Wraps an event sink as a no-argument action that requests screenshot preparation.
 */
package ru.jaltatec.periodresults.view

class TakeScreenShotLambda(
    private val pushEvent: (PeriodResultsScreenEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        pushEvent(PeriodResultsScreenEvent.PrepareToScreenshot)
    }
}
