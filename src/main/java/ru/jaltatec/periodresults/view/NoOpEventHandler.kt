/*
 * Supplies a screen-event handler that accepts any event and ignores it.
 */
package ru.jaltatec.periodresults.view

private object NoOpEventHandler : (PeriodResultsScreenEvent) -> Unit {
    override fun invoke(p1: PeriodResultsScreenEvent) {

    }
}
