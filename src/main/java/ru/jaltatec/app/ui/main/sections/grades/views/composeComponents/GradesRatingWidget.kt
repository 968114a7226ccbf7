/*
 * Draws a clickable rounded card summing up a grades rating: a scrollable column of bars with
 * avatars on the left, a title with a coloured trend line in the middle, and optional place badges
 * for the parallel and the class on the right. GradesRatingWidget reads everything from the data
 * object it is given and passes each ranking place to RatingScale. RatingScale draws a bar whose
 * width follows scalePercent, with a circular avatar loaded through Glide. Apart from the
 * remembered ranking list, no state is kept, and a tap anywhere on the card calls mainClickAction.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.composeComponents

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import ru.jaltatec.app.R
import ru.jaltatec.app.core.asUiTestTag
import ru.jaltatec.app.core.networking.globalModels.Trend
import ru.jaltatec.app.core.networking.gradesScreen.GradesRatingRankingPlace
import ru.jaltatec.app.core.networking.gradesScreen.GradesRatingWidget
import ru.jaltatec.app.core.utils.LetterAvatar
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

/**
 * Everything shown comes from data, and mainClickAction is the only way out. A null trend,
 * parallelRanking or groupRanking drops only its own part of the card, so partial data still
 * renders.
 */
@Composable
fun GradesRatingWidget(
    data: GradesRatingWidget,
    mainClickAction: () -> Unit
) {
    val mainColor = DnevnikTheme.colors.dkDarkBlueGradient
    // The same shape serves background and clip, and clip comes before clickable in the chain, so
    // the touch indication stays inside the rounded corners.
    val shape = RoundedCornerShape(12.dp)
    // Remembered with the ranking places as key, so a later data instance with other ranking
    // places replaces the list while this widget stays in the composition. A null list becomes
    // an empty column.
    val ratingList: MutableState<List<GradesRatingRankingPlace>> =
        remember(data.rankingPlaces) { mutableStateOf(data.rankingPlaces ?: listOf()) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(mainColor, shape)
            .clip(shape)
            .clickable { mainClickAction() }
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The badge columns have no weight, so they are measured first. The weights 25 and 40
            // then split the remaining width 25/65 to the bars and 40/65 to the text: 260dp left
            // over gives 100dp and 160dp. heightIn caps the list at 300dp, and longer lists scroll
            // inside the card.
            LazyColumn(
                modifier = Modifier
                    .padding(end = 14.dp, top = 8.dp, bottom = 8.dp)
                    .weight(25F, true)
                    .wrapContentHeight()
                    .heightIn(max = 300.dp)
                    .align(Alignment.CenterVertically),
                verticalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                // Keys come from each place's hashCode, which lets animateItemPlacement in
                // RatingScale follow an item that moves between lists. This LazyItemScope is
                // passed in explicitly because RatingScale is a plain function, not an extension
                // on the scope.
                items(ratingList.value, key = { it.hashCode() }) { rankingPlace ->
                    RatingScale(this, rankingPlace)
                }
            }
            Column(
                modifier = Modifier
                    .weight(40F, true)
                    .align(Alignment.CenterVertically)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.common_rating),
                    style = DnevnikTheme.typography.boldDkHeadline,
                    color = DnevnikTheme.colors.dkWhiteConst,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                )

                // With no trend, the text is empty, no icon appears and the colour falls back to
                // dkDefaultBlue. Only Trend.Up and Trend.Down get an icon and their own colour;
                // any other value is treated like a missing trend.
                val trend = data.trend
                val trendStringValue: String? = trend?.description
                val trendIcon: Int? = when (trend?.value) {
                    Trend.Up -> R.drawable.ic_trend_up
                    Trend.Down -> R.drawable.ic_trend_down
                    else -> null
                }
                val trendTextColor = when (trend?.value) {
                    Trend.Up -> DnevnikTheme.colors.dkBrightGrass
                    Trend.Down -> DnevnikTheme.colors.dkDefaultRed
                    else -> DnevnikTheme.colors.dkDefaultBlue
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // weight with fill=false lets a long description shrink and end in an
                    // ellipsis, so the 11dp icon after it is never pushed out of the row. A short
                    // description keeps only its own width, so the icon sits right beside it.
                    Text(
                        modifier = Modifier
                            .wrapContentWidth(Alignment.Start)
                            .weight(1F, false),
                        text = trendStringValue ?: "",
                        color = trendTextColor,
                        style = DnevnikTheme.typography.regularDkText,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                    )
                    if (trendIcon != null) {
                        Image(
                            painter = painterResource(id = trendIcon),
                            contentDescription = "",
                            modifier = Modifier
                                .size(11.dp),
                        )
                    }
                }
            }
            // Shown only when parallelRanking is present. A restricted ranking puts a lock icon
            // over the white badge image in place of the number.
            if (data.parallelRanking != null) {
                Column(
                    modifier = Modifier
                        .wrapContentWidth(CenterHorizontally)
                        .wrapContentHeight(Alignment.Top)
                        .padding(top = 11.dp, end = 4.dp, bottom = 6.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .wrapContentSize(Alignment.Center)
                    ) {
                        Image(
                            modifier = Modifier
                                .align(Alignment.Center),
                            painter = painterResource(id = R.drawable.place_widget_white),
                            contentDescription = ""
                        )
                        // The test tags "placeLock" and "place" let UI tests tell a restricted
                        // place from a visible one.
                        if (data.parallelRanking.contentRestricted()) {
                            Icon(
                                modifier = Modifier
                                    .size(16.dp)
                                    .align(Alignment.Center)
                                    .testTag("placeLock".asUiTestTag()),
                                painter = painterResource(id = R.drawable.ic_lock_18dp),
                                contentDescription = "",
                                tint = DnevnikTheme.colors.dkWhiteConst,
                            )
                        } else {
                            Text(
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .testTag("place".asUiTestTag()),
                                text = data.parallelRanking.place.toString(),
                                color = DnevnikTheme.colors.dkWhiteConst,
                                style = DnevnikTheme.typography.boldDkTitle3
                            )
                        }
                    }
                    Text(
                        text = stringResource(id = R.string.in_parallel),
                        color = DnevnikTheme.colors.dkWildGray,
                        style = DnevnikTheme.typography.regularDkCaption5
                    )
                }
            }
            // Follows the same pattern as the parallel badge, but with a fixed 32dp yellow badge,
            // olive content and a wider end padding, since this column closes the row.
            if (data.groupRanking != null) {
                Column(
                    modifier = Modifier
                        .wrapContentWidth(CenterHorizontally)
                        .wrapContentHeight(Alignment.Top)
                        .padding(top = 11.dp, end = 22.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .align(CenterHorizontally)
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.place_image_yellow),
                            contentDescription = ""
                        )
                        if (data.groupRanking.contentRestricted()) {
                            Icon(
                                modifier = Modifier
                                    .size(11.dp)
                                    .align(Alignment.Center),
                                painter = painterResource(id = R.drawable.ic_lock_18dp),
                                contentDescription = "",
                                tint = DnevnikTheme.colors.dkOlive
                            )
                        } else {
                            Text(
                                modifier = Modifier
                                    .align(Alignment.Center),
                                text = data.groupRanking.place.toString(),
                                color = DnevnikTheme.colors.dkOlive,
                                style = DnevnikTheme.typography.boldDkText
                            )
                        }
                    }
                    Text(
                        modifier = Modifier
                            .padding(4.dp),
                        text = stringResource(id = R.string.in_class),
                        color = DnevnikTheme.colors.dkWildGray,
                        style = DnevnikTheme.typography.regularDkCaption5
                    )
                }
            }
        }
    }
}

/**
 * The opt-ins cover animateItemPlacement and GlideImage, which both sit behind experimental APIs.
 * with(scope) brings the passed LazyItemScope into reach so animateItemPlacement can be called on
 * the modifier.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalGlideComposeApi::class)
@Composable
private fun RatingScale(scope: LazyItemScope, rankingPlace: GradesRatingRankingPlace) {
    // Purple and Yellow map to their own theme colours; any other value draws the bar in
    // dkLightBlueGray.
    val color = when (rankingPlace.color) {
        GradesRatingRankingPlace.RankingColor.Purple -> DnevnikTheme.colors.dkPerwinkleBlue
        GradesRatingRankingPlace.RankingColor.Yellow -> DnevnikTheme.colors.constDkYolk
        else -> DnevnikTheme.colors.dkLightBlueGray
    }
    // With no contextPerson, initials is empty; it is only used for the letter avatar below.
    val initials = rankingPlace.contextPerson?.initials ?: ""
    val context = LocalContext.current

    Box(
        modifier = with(scope) {
            Modifier
                .wrapContentHeight(Alignment.CenterVertically)
                .wrapContentWidth()
                .animateItemPlacement()
        }
    ) {
        // The bar's width fraction is 0.01 times scalePercent, taken from the width available to
        // the item, so 75 fills three quarters and a null value gives a zero-width bar. It starts
        // at the left edge and stays 18dp high. The avatar is aligned to the end of the same Box,
        // so a full-width bar runs underneath it.
        Box(
            modifier = Modifier
                .padding(end = 4.dp)
                .align(Alignment.CenterStart)
                .height(18.dp)
                .fillMaxWidth(0.01f * (rankingPlace.scalePercent ?: 0))
                .background(color)
        )
        // Glide loads imageUrl into a 24dp circle at the end of the bar. Only for the context user
        // is an error drawable set: a letter avatar built from the initials. A failed load for
        // anyone else gets no error drawable from this code. The transform lambda has to return
        // the request builder, which is why it ends with it.
        GlideImage(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .align(Alignment.CenterEnd)
                .testTag("userAvatar".asUiTestTag()),
            model = rankingPlace.imageUrl,
            contentDescription = "",
            requestBuilderTransform = {
                if (rankingPlace.isContextUser()) {
                    it.error(LetterAvatar.createAvatar(context, initials))
                }
                it.centerCrop()
                it
            },
            contentScale = ContentScale.FillBounds
        )
    }
}

/**
 * The preview opens AppTheme with an empty body, so it renders no part of the widget.
 */
@Preview
@Composable
fun PreviewGradesRatingItem() {
    AppTheme {
    }
}
