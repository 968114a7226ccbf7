/*
 * Draws a clickable rating card for a subject's grades from a PeriodMarksRatingWidget. The card
 * holds a short scrollable list of horizontal scale bars, a title with a coloured trend line and
 * icon, and up to two place badges for parallel and group rankings. GradesBySubjectRatingWidget
 * derives the trend colour and icon and lays out the columns. It hands each ranking place to
 * RatingScale, which draws a bar sized by the place's percentage with a round avatar loaded by
 * Glide. Either badge shows a lock instead of the place number when its ranking reports restricted
 * content.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import ru.jaltatec.app.R
import ru.jaltatec.core.networking.globalModels.Trend
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRatingRankingPlace
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRatingWidget
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * Tapping anywhere on the card calls mainClickAction. The clip comes before clickable, so the
 * press indication stays inside the same 12dp rounded corners as the gradient background.
 */
@Composable
fun GradesBySubjectRatingWidget(
    data: PeriodMarksRatingWidget,
    mainClickAction: () -> Unit
) = Box(
    modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(
            brush = DnevnikTheme.colors.dkDarkBlueGradient,
            shape = RoundedCornerShape(12.dp)
        )
        .clip(RoundedCornerShape(12.dp))
        .clickable { mainClickAction() }
) {
    // Keyed on data.rankingPlaces, so later changes to them replace the list while this widget
    // stays in composition.
    val ranking = remember(data.rankingPlaces) {
        // A null rankingPlaces list becomes an empty list, so the scale column renders no rows
        // instead of failing.
        mutableStateOf(data.rankingPlaces.orEmpty())
    }
    // With no trend, the description line is empty text.
    val trendDesc = data.trend?.description ?: ""
    // Only Up and Down get their own colours. A null trend or any other Trend value falls back to
    // the blue colour.
    val trendColor = when (data.trend?.value) {
        Trend.Up -> DnevnikTheme.colors.dkBrightGrass
        Trend.Down -> DnevnikTheme.colors.dkDefaultRed
        else -> DnevnikTheme.colors.dkDefaultBlue
    }
    // A null icon means no icon is drawn next to the description; the check is at iconRes?.let
    // below.
    val iconRes = when (data.trend?.value) {
        Trend.Up -> R.drawable.ic_trend_up
        Trend.Down -> R.drawable.ic_trend_down
        else -> null
    }

    // The two weighted children split whatever width the unweighted badge columns leave. For
    // example, with 260dp left, the scale list gets 25/65 of it (about 100dp) and the title column
    // gets 40/65 (about 160dp).
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // heightIn caps the list at 300dp. Up to that height it grows with its rows, and past it
        // the rows scroll inside the card.
        LazyColumn(
            modifier = Modifier
                .padding(top = 8.dp, bottom = 8.dp, end = 14.dp)
                .weight(25f, true)
                .wrapContentHeight()
                .heightIn(max = 300.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // Rows are read from the remembered state, so a new rankingPlaces value re-keys the
            // state and refills this list.
            val list = ranking.value
            // Lazy keys must be unique in the list, so the item index is part of each key
            // and ranking places with equal hash codes are all shown.
            itemsIndexed(
                items = list,
                key = { index, place -> "$index-${place.hashCode()}" }
            ) { _, place -> RatingScale(place) }
        }
        Column(
            modifier = Modifier
                .weight(40f, true)
                .align(Alignment.CenterVertically)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is forced onto one line and ellipsized, so a long localized string cannot
            // push the trend row down.
            Text(
                text = stringResource(R.string.common_rating),
                modifier = Modifier.fillMaxWidth(),
                color = DnevnikTheme.colors.dkWhiteConst,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DnevnikTheme.typography.boldDkHeadline
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A weight with fill = false lets a long description shrink and ellipsize to leave
                // room for the icon. It does not stretch a short description, so the icon sits
                // right after the text.
                Text(
                    text = trendDesc,
                    modifier = Modifier
                        .wrapContentWidth(Alignment.Start)
                        .weight(1f, false),
                    color = trendColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = DnevnikTheme.typography.regularDkText
                )
                // The 11dp icon is added only for Up or Down trends.
                iconRes?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = "",
                        modifier = Modifier.size(11.dp)
                    )
                }
            }
        }
        // When parallelRanking is null, this badge column is not composed at all, and its width
        // goes to the weighted columns.
        data.parallelRanking?.let {
            Column(
                modifier = Modifier
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .wrapContentHeight(Alignment.Top)
                    .padding(top = 11.dp, end = 4.dp, bottom = 6.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The wrap-content Box takes the size of the white place image, and the lock or
                // the place number is centred over it.
                Box(
                    modifier = Modifier.wrapContentSize(Alignment.Center)
                ) {
                    Image(
                        painter = painterResource(R.drawable.place_widget_white),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Center)
                    )
                    //закрываем рейтинг если контент недоступен
                    if (it.contentRestricted())
                        Icon(
                            painter = painterResource(id = R.drawable.ic_lock_18dp),
                            contentDescription = "",
                            modifier = Modifier
                                .size(16.dp)
                                .align(Alignment.Center)
                                .testTag("placeLock".asUiTestTag()),
                            tint = DnevnikTheme.colors.dkWhiteConst
                        )
                    else Text(
                        text = it.place.toString(),
                        modifier = Modifier
                            .align(Alignment.Center)
                            .testTag("place".asUiTestTag()),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        style = DnevnikTheme.typography.boldDkTitle3
                    )
                }
                Text(
                    text = stringResource(R.string.in_parallel),
                    color = DnevnikTheme.colors.dkWildGray,
                    style = DnevnikTheme.typography.regularDkCaption5
                )
            }
        }
        // The group badge follows the same pattern as the parallel one. It has a fixed 32dp box,
        // olive-tinted content, a smaller 11dp lock, and no test tags.
        data.groupRanking?.let {
            Column(
                modifier = Modifier
                    .wrapContentWidth(Alignment.CenterHorizontally)
                    .wrapContentHeight(Alignment.Top)
                    .padding(top = 11.dp, end = 22.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The fixed 32dp box sets the badge size whatever the image's own size. The image
                // is not aligned, so it sits at the box's top-start.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.CenterHorizontally)
                ) {
                    Image(
                        painter = painterResource(R.drawable.place_image_yellow),
                        contentDescription = ""
                    )
                    //закрываем рейтинг если контент недоступен
                    if (it.contentRestricted())
                        Icon(
                            painter = painterResource(id = R.drawable.ic_lock_18dp),
                            contentDescription = "",
                            modifier = Modifier
                                .size(11.dp)
                                .align(Alignment.Center),
                            tint = DnevnikTheme.colors.dkOlive
                        )
                    else Text(
                        text = it.place.toString(),
                        modifier = Modifier.align(Alignment.Center),
                        color = DnevnikTheme.colors.dkOlive,
                        style = DnevnikTheme.typography.boldDkText
                    )
                }
                Text(
                    text = stringResource(R.string.in_class),
                    modifier = Modifier.padding(4.dp),
                    color = DnevnikTheme.colors.dkWildGray,
                    style = DnevnikTheme.typography.regularDkCaption5
                )
            }
        }
    }
}

/**
 * The LazyItemScope receiver is what allows animateItem. Because keys include the item index, a
 * place that moves to another index gets a new key and is animated as a removal plus an insertion,
 * not as a move.
 */
@Composable
private fun LazyItemScope.RatingScale(ratingPlace: PeriodMarksRatingRankingPlace) =
    Box(
        modifier = Modifier
            .wrapContentHeight(Alignment.CenterVertically)
            .wrapContentWidth()
            .animateItem()
    ) {
        // Purple and Yellow map to theme colours. Any other RankingColor, or null, draws the bar
        // in the light blue-gray colour.
        val color = when (ratingPlace.color) {
            //пурпурный
            PeriodMarksRatingRankingPlace.RankingColor.Purple -> DnevnikTheme.colors.dkPerwinkleBlue
            //желтый
            PeriodMarksRatingRankingPlace.RankingColor.Yellow -> DnevnikTheme.colors.constDkYolk
            //серый
            else -> DnevnikTheme.colors.dkLightBlueGray
        }
        // With no contextPerson, the initials are empty, so any letter avatar built from them has
        // no letters.
        val initials = ratingPlace.contextPerson?.initials.orEmpty()
        // The context is read here during composition because the Glide request lambda below is
        // not composable and cannot read LocalContext itself.
        val context = LocalContext.current
        // The bar width is scalePercent hundredths of the width the item is given. For example, 75
        // gives 0.75 of that width, and a null percent gives 0, which is a zero-width bar.
        Box(
            modifier = Modifier
                .padding(end = 4.dp)
                .align(Alignment.CenterStart)
                .height(18.dp)
                .fillMaxWidth((ratingPlace.scalePercent ?: 0) * 0.01f)
                .background(color = color)
        )
        // The 24dp round avatar is aligned to the end of the item box, so it sits over the right
        // side of the bar area.
        GlideImage(
            model = ratingPlace.imageUrl,
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .align(Alignment.CenterEnd)
                .testTag("userAvatar".asUiTestTag()),
            contentScale = ContentScale.FillBounds,
            requestBuilderTransform = {
                if (ratingPlace.isContextUser) it.error(LetterAvatar.createAvatar(context, initials))
                it.centerCrop()
            }
        )
    }

@Composable
fun PreviewGradesRatingItem() = AppTheme {

}
