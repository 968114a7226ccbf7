/*
 * Fills a lazy column for the selected rating period in up to three parts. First comes an optional
 * header built from the rating's high five widget. Next comes an empty-state item when there are
 * no ranking places. Last comes one row per ranking place. The header and empty-state helpers are
 * built and invoked at once inside each item block, using that item's scope. The callbacks and
 * screen state are only passed through to them.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.compose.foundation.lazy.LazyListScope
import ru.jaltatec.high_five.renewal.rating.repository.data.Rating
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen
import ru.jaltatec.high_five.renewal.rating.view.composeComponents.RankingPlaceWidget

internal class HighFiveRatingLazyListContent(
    private val selectedPeriodRating: Rating?,
    private val fragment: HighFiveRenewalRatingFragment,
    private val showSendersAction: () -> Unit,
    private val openHighFiveRequestScreen: (Screen) -> Unit,
    private val openMyHighFiveRatingScreen: (Screen) -> Unit,
    private val isTodayRating: Boolean,
    private val dirty: Int,
    private val showHighFiveScreen: (Long, Long) -> Unit,
    private val screenState: HighFiveRenewalRatingScreenState,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // The header item is added only when both the selected rating and its widget are non-null.
        selectedPeriodRating
            ?.highFiveWidget
            ?.let { widget ->
                lazyColumn.item {
                    HeaderItem(
                        fragment = fragment,
                        widget = widget,
                        showSendersAction = showSendersAction,
                        openHighFiveRequestScreen = openHighFiveRequestScreen,
                        openMyHighFiveRatingScreen = openMyHighFiveRatingScreen,
                        isTodayRating = isTodayRating,
                    ).invoke(this)
                }
            }
        // A null rating and an empty list both count as empty, so the empty-state item also shows
        // when no rating is selected.
        if (selectedPeriodRating?.rankingPlaces.isNullOrEmpty()) {
            lazyColumn.item {
                EmptyRatingItem(
                    fragment = fragment,
                    showHighFiveScreen = showHighFiveScreen,
                    screenState = screenState,
                ).invoke(this)
            }
        }
        // Falling back to an empty list lets the items call add zero rows instead of failing on a
        // null rating.
        val places = selectedPeriodRating?.rankingPlaces ?: emptyList()
        // With a null key, Compose keys each row by its position, so rows are matched by index
        // when the list changes.
        lazyColumn.items(
            count = places.size,
            contentType = { null },
            key = null,
        ) { index ->
            RankingPlaceWidget(places[index])
        }
    }
}
