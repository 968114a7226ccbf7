/*
 * Draws one ranking-list row in Compose from a RankingPlace. The row holds a circular place badge,
 * a coloured bar sized by scalePercent with the group name and an avatar, and the average mark.
 * After that comes either the mark change or reward icons, and last the group-level place pushed
 * to the far right. RankingPlaceWidget picks which private pieces appear from the nullable fields
 * of RankingPlace and the two hide flags, and each piece reads only the part it is passed. Place
 * and Scale both call getColor on the rating line's border, so the badge and the bar share one
 * colour and one fallback.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.composeComponents.ratingWiget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.Trend
import ru.jaltatec.core.networking.ratingGlobal.models.AverageMark
import ru.jaltatec.core.networking.ratingGlobal.models.AverageMarkChange
import ru.jaltatec.core.networking.ratingGlobal.models.Ranking
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlace
import ru.jaltatec.core.networking.ratingGlobal.models.RatingColor
import ru.jaltatec.core.networking.ratingGlobal.models.RatingLine
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.app.R

/**
 * Row order is fixed: place badge, bar, average mark, then the change or the rewards, then the
 * group place. Each optional piece is skipped entirely when its field is null, and no placeholder
 * takes its space.
 */
@Composable
fun RankingPlaceWidget(
    rankingPlace: RankingPlace,
    hideAllMarks: Boolean,
    hideAllRatings: Boolean
) {
    // The minimum height of 42dp keeps rows even when every optional piece is missing. Only the
    // row whose isContextUser is true gets the blue rounded outline, which marks it out in the
    // list.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .heightIn(42.dp)
            .then(
                if (rankingPlace.isContextUser) Modifier.border(
                    BorderStroke(
                        1.dp,
                        DnevnikTheme.colors.dkDefaultBlue
                    ),
                    RoundedCornerShape(35.dp)
                ) else Modifier
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Place(rankingPlace)
        Spacer(modifier = Modifier.width(8.dp))
        // hideAllRatings is passed through rather than hiding the bar, so the bar is still drawn
        // but with a random fill, and the avatar may fall back to the placeholder drawable.
        rankingPlace.ratingLine?.let { Scale(it, rankingPlace.contextPerson, hideAllRatings) }
        // The average mark is not governed by hideAllMarks; only the change badge below is.
        rankingPlace.averageMark?.let { SubjectDetailsAverageMark(it) }
        if (!hideAllMarks) {
            // The change badge needs two conditions: marks are not hidden and there are no
            // rewards. When rewards exist, the reward icons take this slot instead.
            rankingPlace.averageMarkChange?.let {
                if (rankingPlace.rewards == null) AverageMarkChange(it)
            }
        }
        rankingPlace.rewards?.let {
            Spacer(modifier = Modifier.width(8.dp))
            Achievements(it)
        }

        rankingPlace.contextGroupRanking?.let {
            // The weighted spacer takes all leftover width, so GroupPlace is pinned to the end of
            // the row whatever appears before it.
            Spacer(modifier = Modifier.weight(1f))
            GroupPlace(
                ranking = it,
                groupName = rankingPlace.ratingLine?.groupName,
            )
        }
    }
}

@Composable
private fun GroupPlace(
    ranking: Ranking,
    groupName: String?
) {
    // When restricted, the lock replaces the number, but the yellow background image and the
    // caption are still drawn.
    val isRestricted = ranking.contentRestricted()
    val colorLock = DnevnikTheme.colors.dkOlive

    Row(
        modifier = Modifier
            .padding(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            Image(
                painterResource(id = R.drawable.place_image_yellow),
                contentDescription = "",
                contentScale = ContentScale.Inside,
                modifier = Modifier
                    .size(25.dp)
            )
            if (isRestricted) {
                Icon(
                    painterResource(id = R.drawable.ic_lock_18dp),
                    contentDescription = null,
                    modifier = Modifier
                        .size(9.dp)
                        .testTag("ratingLock".asUiTestTag()),
                    tint = colorLock
                )
            } else
                Text(
                    text = (ranking.place ?: "").toString(),
                    modifier = Modifier.testTag("ratingValue".asUiTestTag()),
                    color = colorLock,
                    style = DnevnikTheme.typography.boldDkCaption
                )
        }
        Spacer(modifier = Modifier.width(4.dp))
        // The caption is limited to 25–35dp wide and up to three centred lines. A long group name
        // therefore wraps and is ellipsized instead of widening the row. A null groupName is
        // formatted into the string resource as an empty string.
        Text(
            text = stringResource(R.string.place_in, groupName
                ?: ""),
            maxLines = 3,
            color = DnevnikTheme.colors.dkLightText,
            style = DnevnikTheme.typography.regularDkCaption5,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .testTag("ratingText".asUiTestTag())
                .wrapContentHeight()
                .widthIn(min = 25.dp, max = 35.dp)
                .align(Alignment.CenterVertically),
        )
    }
}

@Composable
private fun AverageMarkChange(averageMarkChange: AverageMarkChange) {
    // Only Up and Down get their own colours. Any other trend value falls to the default blue.
    val background = when (averageMarkChange.trend) {
        Trend.Up -> DnevnikTheme.colors.dkBrightGrass
        Trend.Down -> DnevnikTheme.colors.dkScarlet
        else -> DnevnikTheme.colors.dkDefaultBlue
    }
    Text(
        text = averageMarkChange.value ?: "",
        modifier = Modifier
            .wrapContentWidth(Alignment.CenterHorizontally)
            .background(
                background,
                RoundedCornerShape(10.dp)
            )
            .padding(horizontal = 4.dp, vertical = 2.dp),
        color = DnevnikTheme.colors.dkWhiteConst,
        style = DnevnikTheme.typography.boldDkCaption3
    )
}

@Composable
private fun SubjectDetailsAverageMark(averageMark: AverageMark) {
    val mark = averageMark
    // A restricted mark shows a grey lock with the same horizontal padding as the text, so the gap
    // to its neighbours stays the same either way.
    if (mark.contentRestricted()) {
        Icon(
            painterResource(id = R.drawable.ic_lock_18dp),
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .size(14.dp)
                .testTag("ratingLock".asUiTestTag()),
            tint = DnevnikTheme.colors.dkWildGray
        )
    } else
        Text(
            text = mark.mark ?: "",
            modifier = Modifier.padding(horizontal = 8.dp),
            color = DnevnikTheme.colors.dkTextColor,
            style = DnevnikTheme.typography.boldDkCaption
        )
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun Scale(line: RatingLine, person: ContextPerson?, hideAllRatings: Boolean) {
    // A missing colour object or missing border both end up as an empty string here, and getColor
    // turns anything it cannot parse into the default blue.
    val color = getColor(line.color?.border ?: "")

    Box(
        modifier = Modifier
            .wrapContentWidth()
            .padding(vertical = 2.dp),
        contentAlignment = Alignment.CenterStart
    ) {
        // With hideAllRatings the real scalePercent is ignored and a new value in 0..100 is drawn
        // each time Scale recomposes. A null scalePercent counts as 0.
        val percentage = if (hideAllRatings) (0..100).random() else line.scalePercent ?: 0
        // a full scale takes a third of the available width
        val scale = percentage.toFloat() * 0.01f * 0.33f
        Row(
            modifier = Modifier
                .widthIn(min = 65.dp)
                .fillMaxWidth(scale)
                .height(26.dp)
                .background(color, RoundedCornerShape(13.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = line.groupName ?: "",
                modifier = Modifier
                    .padding(horizontal = 12.dp),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkCaption
            )
        }
        val context = LocalContext.current
        // Branches are checked in order. A known person always shows their avatarUrl, even when
        // ratings are hidden. Without a person, hidden ratings show the bundled drawable, and
        // otherwise the line's imageUrl is used.
        val imageModel = when {
            hideAllRatings && person == null -> R.drawable.ic_unknown_opossum
            person == null -> line.imageUrl
            else -> person.avatarUrl
        }
        // This overload comes from Glide's own Compose integration, so the Glide request can be
        // adjusted. Failed loads show a generated letter avatar from the person's initials, or "?"
        // when there is no person.
        GlideImage(
            model = imageModel,
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(28.dp)
                .clip(RoundedCornerShape(50))
                .testTag("userAvatar".asUiTestTag()),
            contentScale = ContentScale.FillBounds,
            requestBuilderTransform = {
                it.circleCrop().error(
                    LetterAvatar.createAvatar(context, person?.initials ?: "?")
                )
            }
        )
    }
}

@Composable
private fun getColor(borderColorString: String): Color = try {
    Color(
        android.graphics.Color.parseColor(
            borderColorString
        )
    )
} catch (e: Exception) {
    DnevnikTheme.colors.dkDefaultBlue
}
@Composable
private fun Place(place: RankingPlace) {
    val color = getColor(place.ratingLine?.color?.border ?: "")

    // The outer 26dp box only anchors the crown. The inner layers draw a 1dp ring in the line
    // colour, then a 3dp inset filled circle of the same colour that holds the number or the lock.
    Box(
        modifier = Modifier.size(26.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .size(26.dp)
                .border(
                    BorderStroke(
                        1.dp,
                        color
                    ),
                    RoundedCornerShape(35.dp)
                )
                .padding(3.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color, RoundedCornerShape(35.dp)),
                contentAlignment = Alignment.Center
            ) {
                // A null ranking is not treated as restricted, so it falls to the text branch and
                // shows an empty badge.
                if (place.ranking?.contentRestricted() == true) {
                    Image(
                        painter = painterResource(id = R.drawable.dk_ic_lock_grey),
                        contentDescription = "",
                        modifier = Modifier
                            .wrapContentSize(Alignment.Center)
                            .sizeIn(maxWidth = 12.dp, maxHeight = 12.dp)
                            .testTag("placeLockImageView".asUiTestTag()),
                        alignment = Alignment.Center,
                        colorFilter = ColorFilter.tint(DnevnikTheme.colors.dkWhiteConst)
                    )
                } else
                    Text(
                        text = (place.ranking?.place ?: "").toString(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 1.dp),
                        textAlign = TextAlign.Center,
                        color = DnevnikTheme.colors.dkWhiteConst,
                        style = DnevnikTheme.typography.boldDkText
                    )
            }
        }


        // The crown is drawn after the badge so it sits on top of it. It is shifted 13dp right and
        // 3dp up and tilted 15 degrees, which puts it over the badge's upper-right edge.
        if (place.ranking?.place == 1)
            Image(
                painter = painterResource(id = R.drawable.ic_crown),
                contentDescription = "",
                modifier = Modifier
                    .size(13.dp)
                    .offset(13.dp, (-3).dp)
                    .rotate(15f),
                alignment = Alignment.TopEnd
            )
    }
}

@Composable
private fun Achievements(rewards: RankingPlace.Rewards) {
    // This GlideImage is the Landscapist one: it takes the model as a lambda and shows a progress
    // spinner while loading.
    Box(
        modifier = Modifier
            .wrapContentWidth(Alignment.Start),
        contentAlignment = Alignment.CenterStart
    ) {
        // start is a plain local that is rebuilt on each composition and only accumulates offsets
        // within this pass.
        var start = 0.dp
        rewards.imageUrls?.forEach { href ->
            GlideImage(
                imageModel = { href },
                modifier = Modifier
                    .padding(start = start)
                    .size(20.dp),
                imageOptions = ImageOptions(
                    contentScale = ContentScale.Fit,
                ),
                loading = {
                    CircularProgressIndicator()
                }
            )

            // Each 20dp icon is placed 10dp further right, so neighbours overlap by half. With
            // three icons they begin at 0, 10 and 20dp, the last ends at 40dp, and start becomes
            // 30dp.
            start += 10.dp
        }
        // The label sits at start + 16dp, which is 6dp past the end of the last icon (46dp in the
        // three-icon example). With no icons it begins at 16dp, and a null or empty label is not
        // drawn.
        if (!rewards.label.isNullOrEmpty()) {
            Text(
                text = rewards.label ?: "",
                modifier = Modifier
                    .padding(start = start + 16.dp),
                color = DnevnikTheme.colors.dkLightText,
                style = DnevnikTheme.typography.boldDkCaption3
            )
        }
    }
}

@Composable
@Preview
@Suppress("unused")
fun PersonRatingPreview() {
    val metaData = MetaData(false)
    // The sample uses place 1 so the crown shows, scalePercent 100 for a full bar, and a Down
    // trend. It includes a context person, so the avatar comes from that person and not from the
    // placeholder drawable.
    val rankingPlace = RankingPlace(
        ranking = Ranking(1, metaData),
        contextGroupRanking = Ranking(1, metaData),
        averageMark = AverageMark("4.56", metaData),
        averageMarkChange = AverageMarkChange("- 0.11", Trend.Down),
        ratingLine = RatingLine(
            groupName = "9М",
            imageUrl = "",
            color = RatingColor(
                "#E368DE",
                "#000000",
                "#FFFFFF"
            ),
            scalePercent = 100
        ),
        contextPerson = ContextPerson(
            "Пётр",
            null,
            "Иванов"
        )
    )

    AppTheme {
        // Both hide flags are true here, so the preview shows a random bar fill and no change
        // badge.
        RankingPlaceWidget(
            rankingPlace = rankingPlace,
            hideAllMarks = true,
            hideAllRatings = true
        )
    }
}
