/*
 * Draws one row of a ranking list from a RankingPlace: a place badge, a blue bar with the group
 * name and an optional avatar, an optional place-change chip, and the received high-five count
 * pinned to the right. RankingPlaceWidget is the only non-private entry point besides the preview.
 * It reads the nullable fields of RankingPlace, substitutes defaults or drops a section when a
 * value is absent, and passes plain values to the private Place, Scale, PlaceChange and Count
 * composables. The context person's row is marked by an outline and by a filled, bold change chip.
 */
package ru.jaltatec.high_five.renewal.rating.view.composeComponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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

/**
 * Scale multiplies scalePercent by this to get the bar's width fraction, so 100 becomes 0.5 (half
 * the offered width) and 40 becomes 0.2.
 */
private const val HIGH_FIVES_COUNT_MULT = 0.005f

@Composable
internal fun RankingPlaceWidget(rankingPlace: RankingPlace) {
    // The outline is added only when isContextPerson is exactly true, so null is treated like
    // false.
    val borderModifier = if (rankingPlace.isContextPerson == true) {
        Modifier.border(BorderStroke(1.dp, DnevnikTheme.colors.dkDefaultBlue), shape = RoundedCornerShape(size = 35.dp))
    } else {
        Modifier
    }
    // Modifier order matters here: the 12dp outer padding comes before the border, so the outline
    // is inset from the screen edges. The padding after the border keeps the content 16dp and 8dp
    // away from the outline.
    Row(
        modifier = Modifier
            .padding(vertical = 0.dp, horizontal = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight(align = Alignment.CenterVertically)
            .heightIn(min = 42.dp)
            .then(borderModifier)
            .padding(vertical = 8.dp, horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Place(rankingPlace)
        Spacer(modifier = Modifier.width(8.dp))
        // A null group name shows as empty text, and a null scalePercent gives a zero fraction,
        // which leaves the bar at its 65dp minimum.
        Scale(
            text = rankingPlace.groupName.orEmpty(),
            image = rankingPlace.personImage,
            percentage = rankingPlace.scalePercent ?: 0,
        )
        // The chip and its leading spacer are both skipped for a null or empty change string, so
        // the fourth preview row, whose change is "", shows no chip and no extra gap.
        if (!rankingPlace.rankingPlaceChange.isNullOrEmpty()) {
            Spacer(modifier = Modifier.width(8.dp))
            PlaceChange(
                text = rankingPlace.rankingPlaceChange ?: "",
                isContextPerson = rankingPlace.isContextPerson ?: false,
                trend = rankingPlace.trend ?: RankingPlace.Trend.NotSet
            )
        }
        // This weighted spacer takes up all leftover width and pushes the count to the right end
        // of the row.
        Spacer(modifier = Modifier.weight(1f))
        if (rankingPlace.receivedHighFivesCount != null) {
            Count(rankingPlace.receivedHighFivesCount)
        }
    }
}

@Composable
private fun Count(count: Int) {
    Row(
        modifier = Modifier.widthIn(min = 69.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The empty contentDescription leaves the icon without an accessibility label.
        Image(
            painter = painterResource(R.drawable.high_five_hand_1),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 4.dp)
                .size(36.dp)
        )
        Text(
            text = count.toString(),
            color = DnevnikTheme.colors.constDkYolk,
            style = DnevnikTheme.typography.boldDkTitle4
        )
    }
}

@Composable
private fun PlaceChange(
    text: String,
    isContextPerson: Boolean,
    trend: RankingPlace.Trend
) {
    val selectedColor = when (trend) {
        RankingPlace.Trend.Up -> DnevnikTheme.colors.dkBrightGrass
        RankingPlace.Trend.Down -> DnevnikTheme.colors.dkScarlet
        else -> DnevnikTheme.colors.dkTransparent
    }
    val backgroundColor = if (isContextPerson) {
        selectedColor
    } else {
        DnevnikTheme.colors.dkTransparent
    }
    Box(
        modifier = Modifier
            .border(1.dp, selectedColor, RoundedCornerShape(12.dp))
            .height(21.dp)
            .background(backgroundColor, RoundedCornerShape(12.dp))
            .padding(start = 6.dp, top = 3.dp, end = 6.dp, bottom = 4.dp)
    ) {
        Text(
            text = text,
            color = DnevnikTheme.colors.dkWhiteConst,
            style = if (isContextPerson) DnevnikTheme.typography.boldDkCaption else DnevnikTheme.typography.regularDkCaption
        )
    }
}

@Composable
private fun Scale(
    text: String,
    image: PersonImage?,
    percentage: Int
) {
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .padding(vertical = 2.dp, horizontal = 0.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // widthIn comes before fillMaxWidth, so the computed fraction cannot shrink the bar below
        // 65dp when the parent allows that width. For example, 20 percent gives 0.1 of the width,
        // which is raised to 65dp if that is smaller.
        Row(
            modifier = Modifier
                .widthIn(min = 65.dp)
                .fillMaxWidth(percentage * HIGH_FIVES_COUNT_MULT)
                .height(26.dp)
                .background(
                    color = DnevnikTheme.colors.dkDefaultBlue,
                    shape = RoundedCornerShape(13.dp)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                modifier = Modifier.padding(horizontal = 12.dp),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkCaption
            )
        }
        if (image != null) {
            // The package name is spelled out because the explicitly imported data class
            // PersonImage would otherwise take priority over the composable of the same name in
            // this package.
            ru.jaltatec.high_five.renewal.rating.view.composeComponents.PersonImage(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(28.dp)
                    .clip(CircleShape)
                    .testTag("userAvatar".asUiTestTag()),
                personImage = image
            )
        }
    }
}

@Composable
private fun Place(
    rankingPlace: RankingPlace
) {
    val outlineColor = when (rankingPlace.place) {
        1 -> DnevnikTheme.colors.dkYellow
        2 -> DnevnikTheme.colors.dkLightBlueGray
        3 -> DnevnikTheme.colors.dkOrange
        else -> DnevnikTheme.colors.dkDefaultBlue
    }
    val textColor = when (rankingPlace.place) {
        1 -> DnevnikTheme.colors.dkOlive
        2 -> DnevnikTheme.colors.dkDarkConst
        3 -> DnevnikTheme.colors.dkDarkConst
        else -> DnevnikTheme.colors.dkWhiteConst
    }
    Box(modifier = Modifier.size(26.dp)) {
        // The border is drawn before the 3dp padding, and the background after it, so the badge is
        // an outer ring, then a 3dp gap, then a filled 20dp disc holding the number.
        Box(
            modifier = Modifier
                .size(26.dp)
                .border(BorderStroke(1.dp, outlineColor), RoundedCornerShape(35.dp))
                .padding(3.dp)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(outlineColor, shape = RoundedCornerShape(35.dp)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = rankingPlace.place.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 1.dp),
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = DnevnikTheme.typography.boldDkText
                )
            }
        }
    }
}

@Preview
@Composable
fun PersonRatingPreview() {
    // The four rows cover the three medal colours and a generic place, avatar present and absent,
    // context and non-context highlighting, each trend, and an empty change string.
    AppTheme {
        Column(modifier = Modifier.padding(8.dp)) {
            RankingPlaceWidget(
                rankingPlace = RankingPlace(
                    place = 1,
                    groupName = "Тест",
                    scalePercent = 100,
                    rankingPlaceChange = "-1",
                    receivedHighFivesCount = 400
                )
            )
            RankingPlaceWidget(
                rankingPlace = RankingPlace(
                    place = 2,
                    groupName = "Тест",
                    scalePercent = 40,
                    personImage = PersonImage(
                        url = null,
                    ),
                    rankingPlaceChange = "+1",
                    trend = RankingPlace.Trend.Up,
                    isContextPerson = true,
                    receivedHighFivesCount = 200
                )
            )
            RankingPlaceWidget(
                rankingPlace = RankingPlace(
                    place = 3,
                    groupName = "Тест",
                    scalePercent = 80,
                    personImage = null,
                    rankingPlaceChange = "-1",
                    trend = RankingPlace.Trend.Down,
                    receivedHighFivesCount = 20
                )
            )
            RankingPlaceWidget(
                rankingPlace = RankingPlace(
                    place = 15,
                    groupName = "Тест",
                    scalePercent = 20,
                    personImage = PersonImage(
                        url = null,
                    ),
                    rankingPlaceChange = "",
                    trend = RankingPlace.Trend.NotSet,
                    isContextPerson = true,
                    receivedHighFivesCount = 20
                )
            )
        }
    }
}
