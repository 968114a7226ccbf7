/*
 * Shows a modal dialog that lists rating periods. Tapping a row passes its Rating to
 * onRatingSelected and then calls onDismissRequest, so a selection also closes the dialog.
 * RatingPeriodSelectorDialog builds the rounded frame, title and lazy list. PeriodRatingItem draws
 * one row: the period date and, when the current user appears in that period's ranking, their
 * place badge and received high-five count. The caller owns the list and decides whether the
 * dialog is shown.
 */
package ru.jaltatec.high_five.renewal.rating.view.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import ru.jaltatec.core_ui.composeComponents.HorizontalDivider
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.R
import ru.jaltatec.high_five.renewal.rating.repository.data.RankingPlace
import ru.jaltatec.high_five.renewal.rating.repository.data.Rating

@Composable
fun RatingPeriodSelectorDialog(
    ratingList: List<Rating>,
    onRatingSelected: (Rating) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Turning off usePlatformDefaultWidth lets fillMaxWidth(0.85f) below size the dialog against
    // the window rather than the platform's default dialog width.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        )
    ) {
        val shape = RoundedCornerShape(20.dp)

        // The shaped background comes before padding, so the rounded fill covers the 20dp inner
        // padding too. The 600dp height cap keeps a long list from growing the dialog past that
        // height.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.85f)
                .background(DnevnikTheme.colors.dkBackground, shape)
                .heightIn(max = 600.dp)
                .padding(20.dp)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.previous_ratings),
                color = DnevnikTheme.colors.dkLightText,
                style = DnevnikTheme.typography.boldDkSubHeadline
            )
            // Rows are composed lazily, and because the column's height is capped, a long list
            // scrolls inside the dialog while the title stays fixed.
            LazyColumn(modifier = Modifier.padding(top = 16.dp)) {
                itemsIndexed(
                    items = ratingList,
                ) { index, item ->
                    PeriodRatingItem(
                        rating = item,
                        onRatingSelected = onRatingSelected,
                        onDismissRequest = onDismissRequest
                    )

                    // Dividers go only between rows. For three items lastIndex is 2, so dividers
                    // follow indices 0 and 1 and none follows the last row.
                    if (index < ratingList.lastIndex) {
                        HorizontalDivider(color = DnevnikTheme.colors.dkMainBackground)
                    }
                }
            }
        }
    }
}

@Composable
private fun PeriodRatingItem(
    rating: Rating,
    onRatingSelected: (Rating) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // The whole row is the click target. Selection is reported before the dismiss callback, so the
    // caller sees the chosen Rating before the close request.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = true,
                    color = DnevnikTheme.colors.dkTransparentBlack20
                ),
                onClick = {
                    onRatingSelected(rating)
                    onDismissRequest()
                }
            )
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val avatarColor = DnevnikTheme.colors.dkAvatarBlue
        // Place of the current user in this period's ranking
        val userRankingPlace = rating.rankingPlaces?.lastOrNull {
            // Comparing with true treats a null flag as not the user. If several entries match,
            // the last one wins. A null rankingPlaces list or no match gives null, which hides the
            // badge, image and count.
            it.isContextPerson == true
        }
        Text(
            text = rating.date.orEmpty(),
            color = DnevnikTheme.colors.dkTextColor,
            style = DnevnikTheme.typography.regularDkHeadline
        )

        // The weighted spacer takes the leftover width, pushing the badge, hand image and count to
        // the row's end.
        Spacer(modifier = Modifier.weight(1f))

        if (userRankingPlace != null) {
            // The border is drawn first, then 2dp padding, then the filled circle, giving a ring
            // with a small gap around the badge. The 26dp minimum keeps one-digit places round,
            // and wider numbers stretch it.
            Box(
                modifier = Modifier
                    .sizeIn(minWidth = 26.dp, minHeight = 26.dp)
                    .border(width = 1.dp, color = avatarColor, shape = CircleShape)
                    .padding(2.dp)
                    .background(avatarColor, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = userRankingPlace.place.toString(),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    textAlign = TextAlign.Center,
                    style = DnevnikTheme.typography.boldDkText
                )
            }

            // The hand image has an empty description, so it carries no spoken label of its own
            // next to the count.
            Image(
                painter = painterResource(id = R.drawable.high_five_hand_1),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .size(28.dp)
            )

            // The 40dp minimum width gives short counts, such as 90 against 2000, the same slot,
            // so badges and hands line up across rows.
            Text(
                userRankingPlace.receivedHighFivesCount.toString(),
                modifier = Modifier
                    .padding(start = 4.dp)
                    .widthIn(min = 40.dp),
                color = DnevnikTheme.colors.constDkYolk,
                style = DnevnikTheme.typography.boldDkTitle4
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    AppTheme {
        // The third sample has isContextPerson false, so its row shows only the date and previews
        // the no-match branch. Three items also show the two dividers.
        RatingPeriodSelectorDialog(
            ratingList = listOf(
                Rating(date = "12.24", rankingPlaces = listOf(
                    RankingPlace(
                        groupName = "Имя1",
                        isContextPerson = true,
                        place = 1,
                        receivedHighFivesCount = 2000
                    )
                )),
                Rating(date = "12.23", rankingPlaces = listOf(
                    RankingPlace(
                        groupName = "Имя2",
                        isContextPerson = true,
                        place = 5,
                        receivedHighFivesCount = 200
                    )
                )),
                Rating(date = "12.22", rankingPlaces = listOf(
                    RankingPlace(
                        groupName = "Имя3",
                        isContextPerson = false,
                        place = 3,
                        receivedHighFivesCount = 90
                    )
                )),
            ),
            onRatingSelected = {},
            onDismissRequest = {}
        )
    }
}
