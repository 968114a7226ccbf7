/*
 * Renders a rating card with a header row holding two titles pushed to opposite edges, one
 * RankingPlaceWidget row per entry in the item's places, and a full-width button that hands taps
 * to the caller's callback. The composable keeps no state of its own. Everything shown comes from
 * the CommonRatingItem, so passing a new item redraws the whole card. Test tags on the card and
 * the button let UI tests find them. The preview builds its item from the mock repository
 * response.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view.composeComponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.CommonRatingItem
import ru.jaltatec.app.ui.main.sections.feed.markDetails.repository.MarkDetailsRepositoryMock
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.composeComponents.ratingWiget.RankingPlaceWidget
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

@Composable
fun RatingWidget(
    data: CommonRatingItem,
    onOpenAllClick: () -> Unit
) {
    // Padding comes before fillMaxWidth, so the card spans the parent width minus 40 dp
    // horizontally.
    val modifier = Modifier
        .padding(horizontal = 20.dp, vertical = 6.dp)
        .fillMaxWidth()
        .semantics {
            // Exposing test tags as resource ids on the card's node also covers its descendants,
            // so the button's tag below is reachable the same way.
            testTagsAsResourceId = true
        }
        .testTag("ratingCard".asUiTestTag())

    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = DnevnikTheme.colors.dkBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null title falls back to empty text, so the row still lays out with both slots
                // present.
                Text(
                    text = data.widgetTitle ?: "",
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 30.dp),
                    color = DnevnikTheme.colors.dkTextColor,
                    style = DnevnikTheme.typography.boldDkText,
                )
                // The weighted spacer takes all leftover width, pushing the group title to the
                // right edge. Each title wraps its own content inside a 30 dp inset.
                Spacer(Modifier.weight(1f))
                Text(
                    text = data.groupWidgetTitle ?: "",
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(end = 30.dp),
                    color = DnevnikTheme.colors.dkTextColor,
                    style = DnevnikTheme.typography.regularDkText
                )
            }
            // Places get a 12 dp horizontal inset inside the card, narrower than the 30 dp used
            // for the header titles.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty places list draws no rows, leaving only the header and the button.
                data.places.forEach {
                    // Both flags are passed as false for every row of this card.
                    RankingPlaceWidget(
                        it,
                        false,
                        false
                    )
                }
            }
            // The button only invokes onOpenAllClick. Whatever happens after the tap is decided by
            // the caller.
            TextButton(
                onClick = onOpenAllClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("openAllButton".asUiTestTag()),
                content = {
                    Text(
                        text = "Посмотреть всех",
                        color = DnevnikTheme.colors.blue,
                        style = DnevnikTheme.typography.regularBlueText
                    )
                }
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // rating may be null. The fallbacks below then give an empty list and empty titles, so the
    // preview still renders.
    val rating = MarkDetailsRepositoryMock.mockResponse.rating

    AppTheme {
        RatingWidget(
            data = CommonRatingItem(
                places = rating?.rankingPlaces ?: emptyList(),
                widgetTitle = rating?.widgetTitle ?: "",
                groupWidgetTitle = rating?.groupWidgetTitle ?: ""
            ),
            onOpenAllClick = {}
        )
    }
}
