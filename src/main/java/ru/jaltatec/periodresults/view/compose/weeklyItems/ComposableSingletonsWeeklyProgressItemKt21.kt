/*
 * Holds a no-argument lambda that does nothing, which is passed as the sample item's
 * takeScreenshot callback.
 */
package ru.jaltatec.periodresults.view.compose.weeklyItems

object ComposableSingletonsWeeklyProgressItemKt21 {
    val lambda = {  }
}
