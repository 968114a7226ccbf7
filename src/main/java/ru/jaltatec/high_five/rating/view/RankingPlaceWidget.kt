/*
 * Draws one row of a ranking list in Jetpack Compose. The row has a round place badge, a blue bar
 * sized by a percent that holds the group name and an optional avatar, an optional pill showing
 * the place change, and a high-five count pushed to the right end. RankingPlaceWidget reads the
 * nullable fields of RankingPlace, replaces missing ones with defaults (empty name, scale 0, trend
 * NotSet, flag false), and passes plain values to the private composables. The isContextPerson
 * flag drives both the row outline and whether the pill is bold and filled. A preview shows four
 * sample rows inside AppTheme.
 */
package ru.jaltatec.high_five.rating.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.core.networking.PersonImage
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.R
import ru.jaltatec.high_five.renewal.rating.repository.data.RankingPlace
import java.util.Date

@Composable
fun RankingPlaceWidget(rankingPlace: RankingPlace) {

    // Only an exact true gets the outline; both null and false fall through to the bare Modifier,
    // so the chain below can always call then(stroke).
    val stroke = if (rankingPlace.isContextPerson == true) {
        Modifier.border(
            border = BorderStroke(width = 1.dp, color = DnevnikTheme.colors.dkDefaultBlue),
            shape = RoundedCornerShape(35.dp)
        )
    } else {
        Modifier
    }

    // Modifier order matters here. The outer 12dp padding comes before the border, so the outline
    // sits 12dp inside the row edges. The 16dp by 8dp padding comes after the border, so content
    // is inset from the outline. heightIn keeps the outlined area at least 42dp tall.
    Row(
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .heightIn(min = 42.dp)
            .then(stroke)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Place(place = rankingPlace)

        Spacer(modifier = Modifier.width(8.dp))

        // A missing scalePercent becomes 0, which still draws a bar, because Scale clamps the bar
        // to a minimum width of 65dp.
        Scale(
            groupName = rankingPlace.groupName ?: "",
            personImage = rankingPlace.personImage,
            scale = rankingPlace.scalePercent ?: 0
        )

        // A null or empty change string skips both the pill and its leading spacer, so no stray
        // 8dp gap is left.
        if (rankingPlace.rankingPlaceChange?.isNotEmpty() == true) {
            Spacer(modifier = Modifier.width(8.dp))

            PlaceChange(
                placeChange = rankingPlace.rankingPlaceChange,
                isContextPerson = rankingPlace.isContextPerson ?: false,
                trend = rankingPlace.trend ?: RankingPlace.Trend.NotSet
            )
        }

        // The weighted spacer absorbs all leftover width, which pushes Count to the end of the row
        // instead of right after the pill.
        Spacer(modifier = Modifier.weight(1f))

        // A null count draws nothing at all, while 0 is still shown as the text "0".
        rankingPlace.receivedHighFivesCount?.let {
            Count(receivedHighFivesCount = it)
        }
    }
}

@Composable
private fun Count(receivedHighFivesCount: Int) {
    // The counter area reserves at least 69dp: a 36dp icon plus 4dp gap plus the number text.
    Row(
        modifier = Modifier.widthIn(min = 69.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(R.drawable.high_five_hand_1),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 4.dp)
                .size(36.dp)
        )

        Text(
            color = DnevnikTheme.colors.constDkYolk,
            text = receivedHighFivesCount.toString(),
            style = DnevnikTheme.typography.boldDkTitle4,
        )
    }
}

@Composable
private fun PlaceChange(placeChange: String, isContextPerson: Boolean, trend: RankingPlace.Trend) {
    // Only Up and Down produce a visible color. NotSet and any other value give a transparent
    // border, so the pill has no visible outline.
    val trendColor = when (trend) {
        RankingPlace.Trend.Down -> DnevnikTheme.colors.dkScarlet
        RankingPlace.Trend.Up -> DnevnikTheme.colors.dkBrightGrass
        else -> DnevnikTheme.colors.dkTransparent
    }

    val textStyle = if (isContextPerson) {
        DnevnikTheme.typography.boldDkCaption
    } else {
        DnevnikTheme.typography.regularDkCaption
    }

    // Rows with isContextPerson set get a pill filled with the trend color. Other rows keep a
    // transparent interior with only the colored outline, while the text stays white in both
    // cases.
    val fillColor = when (isContextPerson) {
        true -> trendColor
        else -> DnevnikTheme.colors.dkTransparent
    }

    // The height is fixed at 21dp. The uneven top and bottom padding (3dp vs 4dp) shifts the
    // caption within that height, since contentAlignment is TopStart.
    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = trendColor,
                shape = RoundedCornerShape(12.dp)
            )
            .height(21.dp)
            .background(fillColor, shape = RoundedCornerShape(12.dp))
            .padding(start = 6.dp, top = 3.dp, end = 6.dp, bottom = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = placeChange,
            style = textStyle,
            color = DnevnikTheme.colors.dkWhiteConst
        )
    }
}

@Composable
private fun Scale(groupName: String, personImage: PersonImage?, scale: Int) {
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .padding(vertical = 2.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The minimum width is applied before the fraction, so it wins for small scales. For
        // example, scale 90 gives fraction 0.45 of the available width, while scale 0 gives
        // fraction 0 and the bar falls back to 65dp.
        Row(
            modifier = Modifier
                .widthIn(min = 65.dp)
                // 100 percent fills half of the available width
                .fillMaxWidth(scale * 0.005f)
                .height(26.dp)
                .background(color = DnevnikTheme.colors.dkDefaultBlue, shape = RoundedCornerShape(13.dp)),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                modifier = Modifier.padding(horizontal = 12.dp),
                text = groupName,
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkCaption,
            )
        }

        // The avatar is aligned to the Box end, so it overlaps the right end of the bar. At 28dp
        // it is taller than the 26dp bar, so it sets the Box height when present.
        if (personImage != null) {
            PersonImage(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(28.dp)
                    .clip(CircleShape)
                    .testTag("userAvatar".asUiTestTag()),
                personImage = personImage
            )
        }
    }
}

@Composable
private fun Place(place: RankingPlace) {
    // Places 1, 2 and 3 each get their own color. Every other value, including 0 or negative
    // numbers, falls back to the default blue.
    val color = when (place.place) {
        1 -> DnevnikTheme.colors.dkYellow
        2 -> DnevnikTheme.colors.dkLightBlueGray
        3 -> DnevnikTheme.colors.dkOrange
        else -> DnevnikTheme.colors.dkDefaultBlue
    }

    // The text color is paired with the badge color: olive on place 1, dark on places 2 and 3, and
    // white on the blue badge used for the rest.
    val textColor = when (place.place) {
        1 -> DnevnikTheme.colors.dkOlive
        2, 3 -> DnevnikTheme.colors.dkDarkConst
        else -> DnevnikTheme.colors.dkWhiteConst
    }

    // The badge is two layers. A 26dp ring has a 1dp border, and 3dp padding inside it leaves a
    // 20dp filled circle (26 - 2×3), so a visible gap separates the ring from the fill.
    Box(
        modifier = Modifier.size(26.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .size(26.dp)
                .border(
                    border = BorderStroke(width = 1.dp, color = color),
                    shape = RoundedCornerShape(35.dp)
                )
                .padding(3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        color = color,
                        shape = RoundedCornerShape(35.dp)
                    ),
                contentAlignment = Alignment.Center
            ) {
                // fillMaxWidth together with TextAlign.Center centers the number horizontally. The
                // 1dp bottom padding nudges it slightly upward within the circle.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 1.dp),
                    text = place.place.toString(),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = DnevnikTheme.typography.boldDkText
                )
            }
        }
    }
}

/**
 * Renders four rows for visual checks. The first omits scalePercent, so the bar shows at its 65dp
 * minimum. The second uses scale 90 with a Down trend. The third sets isContextPerson with trend
 * NotSet, so the outline is shown but the pill is invisible. The fourth combines the outline with
 * a filled scarlet pill. None of them pass receivedHighFivesCount.
 */
@Preview
@Composable
fun PersonRatingPreview() {
    AppTheme {
        Column {
            RankingPlaceWidget(
                RankingPlace(
                    personImage = PersonImage(
                        stub = "",
                        url = null,
                    ),
                    place = 10,
                    isContextPerson = false,
                    rankingPlaceChange = ">2",
                    trend = RankingPlace.Trend.Up,
                    groupName = "10..."
                )
            )
            RankingPlaceWidget(
                RankingPlace(
                    personImage = PersonImage(
                        stub = "Aboba",
                        url = null,
                    ),
                    place = 5,
                    isContextPerson = false,
                    scalePercent = 90,
                    rankingPlaceChange = "<2",
                    trend = RankingPlace.Trend.Down,
                    groupName = "11A..."
                )
            )
            RankingPlaceWidget(
                RankingPlace(
                    personImage = PersonImage(
                        stub = "Тост",
                        url = null,
                    ),
                    place = 5,
                    isContextPerson = true,
                    rankingPlaceChange = "0",
                    trend = RankingPlace.Trend.NotSet,
                    groupName = "10A..."
                )
            )

            RankingPlaceWidget(
                RankingPlace(
                    personImage = PersonImage(
                        stub = "Тост",
                        url = null,
                    ),
                    place = 5,
                    isContextPerson = true,
                    scalePercent = 90,
                    rankingPlaceChange = "<2",
                    trend = RankingPlace.Trend.Down,
                    groupName = "10A..."
                )
            )
        }
    }
}
