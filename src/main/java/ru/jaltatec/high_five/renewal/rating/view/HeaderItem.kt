/*
 * Lazy-list item that draws the rating header by passing the widget data, the three navigation
 * callbacks and the today flag to the fragment's Header composable.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.jaltatec.high_five.renewal.rating.repository.data.HighFiveWidget
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

internal class HeaderItem(
    private val fragment: HighFiveRenewalRatingFragment,
    private val widget: HighFiveWidget,
    private val showSendersAction: () -> Unit,
    private val openHighFiveRequestScreen: (Screen) -> Unit,
    private val openMyHighFiveRatingScreen: (Screen) -> Unit,
    private val isTodayRating: Boolean
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        // Nothing is stored or changed here, so a new HeaderItem is needed whenever the widget or
        // the today flag changes.
        fragment.Header(widget, showSendersAction, openHighFiveRequestScreen, openMyHighFiveRatingScreen, isTodayRating)
    }
}
