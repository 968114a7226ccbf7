/*
 * Turns an event sink into a no-argument callback that pushes Refresh.
 */
package ru.jaltatec.high_five.sendHighFive.view

private fun ((HighFiveScreenEvent) -> Unit).toRefreshAction(): () -> Unit =
    { this(HighFiveScreenEvent.Refresh) }
