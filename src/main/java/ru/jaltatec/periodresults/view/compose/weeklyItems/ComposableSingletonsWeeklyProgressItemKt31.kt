/*
 * Adds exactly one lazy list entry, whose content is the sample weekly progress item from
 * ComposableSingletonsWeeklyProgressItemKt2.
 */
package ru.jaltatec.periodresults.view.compose.weeklyItems

import androidx.compose.foundation.lazy.LazyListScope

object ComposableSingletonsWeeklyProgressItemKt31 {
    val lambda: LazyListScope.() -> Unit = {
        item(content = ComposableSingletonsWeeklyProgressItemKt2.lambda)
    }
}
