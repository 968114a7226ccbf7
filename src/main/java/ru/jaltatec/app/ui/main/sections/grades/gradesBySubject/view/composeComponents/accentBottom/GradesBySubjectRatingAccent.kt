/*
 * Draws a rating card for grades by subject: a dark gradient header with stars, a place badge, the
 * place number or a lock, an optional trend chip and a title, above a white label strip. The
 * public composable picks the badge image and accent color from the rating type, with InGroup set
 * apart from every other type. The header's children overlap in one Box, and Trend is a BoxScope
 * extension so it can align itself inside that Box. Setting hideAllRatings removes the trend chip
 * and replaces the label with a string resource.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.accentBottom

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.core.networking.globalModels.Trend
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRating
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksTrend
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRatingType
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

@Composable
fun GradesBySubjectRatingAccent(
    rating: PeriodMarksRating,
    type: PeriodMarksRatingType,
    hideAllRatings: Boolean
) {
    val place = rating.place
    // Null when place is null. Only true shows the lock, so null or false falls through to the
    // place text, which is empty when place or its value is null.
    val restricted = place?.contentRestricted()
    val placeImage = when (type) {
        PeriodMarksRatingType.InGroup -> R.drawable.place_image_yellow
        else -> R.drawable.place_image_white
    }
    // One color serves both the lock tint and the place number, so both follow the rating type.
    val accentColor = when (type) {
        PeriodMarksRatingType.InGroup -> DnevnikTheme.colors.dkOlive
        else -> DnevnikTheme.colors.dkDusk
    }
    // Only the top corners are rounded, so the label strip meets the card edge square at the
    // bottom. The frame, gradient column and label all share this shape.
    val shape = RoundedCornerShape(12.dp, 12.dp, 0.dp, 0.dp)

    // The shadow comes before the padding in the chain, so it is drawn around the padded bounds.
    // The whole card is capped at 140dp wide.
    Box(
        modifier = Modifier
            .shadow(
                elevation = 18.dp,
                shape = RoundedCornerShape(18.dp, 18.dp, 6.dp, 6.dp),
                ambientColor = Color(0xFFFFDA93),
                spotColor = Color(0xFFFFDA93)
            )
            .padding(start = 4.dp, end = 4.dp, top = 4.dp)
            .wrapContentWidth()
            .widthIn(max = 140.dp)
            .testTag("ratingAccentRoot".asUiTestTag())
    ) {
        // The 2dp padding on the top and sides leaves a translucent white rim around the gradient.
        // There is no bottom padding, so the label strip sits flush with the edge.
        Box(
            modifier = Modifier
                .background(DnevnikTheme.colors.dkTransparentWhiteConst50, shape)
                .padding(start = 2.dp, end = 2.dp, top = 2.dp)
        ) {
            Column(
                modifier = Modifier
                    .background(
                        brush = DnevnikTheme.colors.dkDarkBlueGradient,
                        shape = shape
                    )
            ) {
                // The children stack in declaration order (stars, badge, trend, place, title), and
                // each later one draws over the earlier ones. All of them align CenterStart except
                // the trend chip, which sets TopStart itself.
                Box(contentAlignment = Alignment.CenterStart) {
                    Image(
                        painter = painterResource(id = R.drawable.background_stars),
                        contentDescription = "",
                        modifier = Modifier
                            .alpha(0.8f)
                            .width(68.dp)
                            .height(54.dp),
                        contentScale = ContentScale.Crop
                    )
                    Image(
                        painter = painterResource(id = placeImage),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 8.dp, top = 2.dp)
                            .size(46.dp),
                        contentScale = ContentScale.Inside
                    )
                    // takeIf returns null when hideAllRatings is true, so the chip is shown only
                    // when ratings are visible and the accent info carries a trend.
                    rating.accentInfo?.trend?.takeIf { !hideAllRatings }?.let {
                        Trend(it)
                    }
                    // The height matches the 54dp star image, so the place number or lock is
                    // centered vertically over the badge area.
                    Box(modifier = Modifier.height(54.dp).width(63.dp), contentAlignment = Alignment.Center) {
                        if (restricted == true) {
                            Icon(
                                painter = painterResource(R.drawable.ic_lock_18dp),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(16.dp)
                                    .testTag("ratingLock".asUiTestTag()),
                                tint = accentColor
                            )
                        } else {
                            Text(
                                text = place?.value?.toString() ?: "",
                                color = accentColor,
                                style = DnevnikTheme.typography.boldDkCaption,
                                modifier = Modifier.testTag("ratingValue".asUiTestTag())
                            )
                        }
                    }
                    // The 58dp start padding pushes the title past the badge, which ends at 8 + 46
                    // = 54dp.
                    Text(
                        text = rating.accentInfo?.title ?: "",
                        color = DnevnikTheme.colors.dkWhiteConst,
                        style = DnevnikTheme.typography.regularDkCaption5,
                        modifier = Modifier
                            .padding(start = 58.dp, end = 8.dp)
                            .widthIn(max = 80.dp)
                            .testTag("ratingText".asUiTestTag())
                    )
                }
                // The elvis operator binds inside the else branch. A hidden rating always shows
                // the pro string, and a visible one shows the label or an empty string.
                Text(
                    text = if (hideAllRatings) stringResource(R.string.rating_available_in_pro) else rating.accentInfo?.label ?: "",
                    color = DnevnikTheme.colors.dkDefaultBlue,
                    style = DnevnikTheme.typography.boldDkCaption5,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(DnevnikTheme.colors.dkWhiteConst, shape)
                        .testTag("ratingAccentLabel".asUiTestTag())
                )
            }
        }
    }
}


/**
 * Up and Down each map to their own icon and color. Any other trend value gives a null image, so
 * the function draws nothing.
 */
@Composable
private fun BoxScope.Trend(trend: PeriodMarksTrend) {
    val image = when (trend.value) {
        Trend.Up -> R.drawable.ic_mark_avg_up
        Trend.Down -> R.drawable.ic_mark_avg_down
        else -> null
    }
    val color = when (trend.value) {
        Trend.Up -> DnevnikTheme.colors.dkBrightGrass
        Trend.Down -> DnevnikTheme.colors.dkScarlet
        else -> Color.Transparent
    }
    if (image != null) {
        // The 34dp/5dp padding places the chip near the top-start corner. The background comes
        // after it, so only the pill itself is colored with an 11dp radius, and the inner 1dp
        // padding keeps the icon and text off the pill's edge.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 34.dp, top = 5.dp)
                .background(color, RoundedCornerShape(11.dp))
                .wrapContentSize(Alignment.Center)
                .padding(vertical = 1.dp, horizontal = 1.dp)
        ) {
            Image(
                painter = painterResource(id = image),
                contentDescription = "",
                modifier = Modifier
                    .size(10.dp)
                    .testTag("ratingAccentTrendIcon".asUiTestTag())
            )
            // placeChange is printed with its default string form and no sign added, so a change
            // of 3 shows as "3" on either a green or a red pill.
            Text(
                text = "${trend.placeChange}",
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.boldDkCaption3,
                modifier = Modifier
                    .padding(end = 2.dp)
                    .testTag("ratingAccentTrendText".asUiTestTag())
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    AppTheme {
        Row(modifier = Modifier.padding(16.dp)) {
        }
    }
}
