/*
 * Fills a LazyListScope with the rating screen's rows, taken from its state. It adds them in
 * order: a header built by the fragment when a widget is present, then a styled title row when the
 * rating has a title, then one RankingPlaceWidget per ranking place. Any null link in the state
 * chain skips that row, so an empty state gives an empty list.
 */
package ru.jaltatec.high_five.rating.view

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

internal class ScreenLazyColumnContent(
    private val screenState: HighFiveRatingScreenState,
    private val fragment: HighFiveRatingFragment,
    private val showSendersAction: () -> Unit,
    private val openHighFiveRequestScreen: (Screen) -> Unit,
    private val openMyHighFiveRatingScreen: (Screen) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        screenState.content?.highFiveWidget?.let { widget ->
            lazyColumn.item {
                fragment.Header(
                    widget,
                    showSendersAction,
                    openHighFiveRequestScreen,
                    openMyHighFiveRatingScreen
                )
            }
        }

        screenState.content?.rating?.title?.let { title ->
            lazyColumn.item {
                Text(
                    text = title,
                    modifier = Modifier.padding(
                        start = 20.dp,
                        top = 30.dp,
                        end = 20.dp,
                        bottom = 20.dp
                    ),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.boldDkTitle3,
                )
            }
        }

        // Null content or rating falls back to no places; for example, three places yield three
        // rows after any header and title.
        val items = screenState.content?.rating?.rankingPlaces ?: emptyList()
        // With key null, rows are identified by position, and `it` is the row index into items.
        lazyColumn.items(
            count = items.size,
            key = null,
            contentType = { null },
            itemContent = {
                RankingPlaceWidget(items[it])
            })
    }
}
