/*
 * Lazy-list item that draws the fragment's empty-rating widget, giving it a click action bound to
 * the screen state captured when the item was built.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class EmptyRatingItem(
    private val fragment: HighFiveRenewalRatingFragment,
    private val showHighFiveScreen: (Long, Long) -> Unit,
    private val screenState: HighFiveRenewalRatingScreenState
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(item: LazyItemScope) {
        // The action reads its ids only on click, but from this captured state, so a later state
        // will not reach it.
        fragment.EmptyRatingWidget(OpenHighFiveFromState(showHighFiveScreen, screenState))
    }
}
