/*
 * Holds a no-argument lambda that does nothing, which is passed as the sample item's showDaybook
 * callback.
 */
package ru.jaltatec.periodresults.view.compose.weeklyItems

object ComposableSingletonsWeeklyProgressItemKt22 {
    val lambda = {  }
}
