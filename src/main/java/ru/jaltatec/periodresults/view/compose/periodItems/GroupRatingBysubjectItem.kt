/*
 * Draws one full-screen page of a horizontal lazy list that shows up to five subjects from a group
 * rating, each as a circular group badge with its average mark and a subject label, over a
 * bottom-aligned background image. GroupRatingBySubjectItem lays out a title, a weighted area for
 * the badges and optional action buttons. It hands the first subject to GroupHorizontal and the
 * others to GroupVertical. Both draw into the same Box, so their layers overlap and each one's
 * position comes only from its own alignment and spacers. Vertical placement uses two weighted
 * spacers with weights p and 1 − p, so p is the fraction of free height above the badge. Frame
 * drawables come from the provider for each subject's rankingPlaceHolding, and the preview builds
 * a local provider for that.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.jaltatec.core.networking.ratingGlobal.models.RankingPlaceHolding
import ru.jaltatec.core_ui.composeComponents.AutoSizeText
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.rating.IRankingPlaceHoldingFrameResProvider
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.view.PeriodResultItem

/**
 * Needs a LazyItemScope receiver because fillParentMaxWidth and fillParentMaxHeight size the page
 * to the lazy list's viewport, not to the item's own constraints. takeScreenshot and showRating
 * are only wired to the two buttons, so they never fire while actionWidgetsVisibility is false.
 */
@Composable
fun LazyItemScope.GroupRatingBySubjectItem(
    item: PeriodResultItem.GroupRatingBySubjectEvent,
    frameResProvider: IRankingPlaceHoldingFrameResProvider,
    actionWidgetsVisibility: Boolean = true,
    takeScreenshot: () -> Unit,
    showRating: () -> Unit,
) {
    // Content starts 78 dp below the top plus the status bar inset, and the page still fills the
    // viewport height.
    Box(
        Modifier
            .fillParentMaxWidth()
            .fillParentMaxHeight()
            .padding(top = 78.dp)
            .windowInsetsPadding(WindowInsets.statusBars),
        contentAlignment = Alignment.TopStart,
    ) {
        // Drawn first so everything else in the Box paints on top of it. FillWidth scales the
        // image to the page width and keeps its aspect ratio, and bottom alignment pins it to the
        // lower edge.
        Image(
            painter = painterResource(id = R.drawable.period_results_bg_3),
            contentDescription = "",
            modifier = Modifier
                .fillParentMaxWidth()
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.FillWidth
        )
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null title becomes an empty line, which still takes the title's height.
            Text(
                item.title ?: "",
                Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                color = DnevnikTheme.colors.dkTextColor,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkTitle1,
            )
            // weight(1f) gives this Box all the height left after the title and the buttons, so
            // the badge spacers split only that area. Hiding the buttons makes it taller.
            Box(
                Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopCenter,
            ) {
                // take(5) caps the badges at five, and a null list draws none. Index picks the
                // fraction of free height above each badge. For index 1 that is 0.136 on the right
                // side, and index 2 is 0.07 on the left, so the two upper badges sit on opposite
                // halves.
                item.groupRatingBySubject?.take(5)?.forEachIndexed { index, subject ->
                    val verticalOffsetPercent =
                        when (index) {
                            0 -> 0.47f
                            1 -> 0.136f
                            2 -> 0.07f
                            3 -> 0.694f
                            4 -> 0.793f
                            else -> 0.5f
                        }
                    // Only the first subject gets the full-width row with the label beside the
                    // badge, centred at 0.47 of the free height.
                    if (index == 0) {
                        GroupHorizontal(
                            subject,
                            item.group,
                            frameResProvider,
                            verticalOffsetPercent,
                        )
                    } else {
                        // The index is passed on because GroupVertical uses it for both the side
                        // (even on the left, odd on the right) and the label colour.
                        GroupVertical(
                            subject,
                            item.group,
                            frameResProvider,
                            index,
                            verticalOffsetPercent,
                        )
                    }
                }

                // Called after the badges so the circle paints above them, and only when a label
                // is present.
                item.additionalRatingLabel?.let {
                    MoreWidget(it)
                }
            }
            // When false, no buttons or bottom spacer are composed.
            if (actionWidgetsVisibility) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Width is 80% of the list viewport through fillParentMaxWidth. The gradient
                    // button below takes 89.5% of this column, which here spans the full page
                    // width, so the two buttons differ in width.
                    Button(
                        takeScreenshot,
                        modifier = Modifier
                            .fillParentMaxWidth(0.8f)
                            .heightIn(min = 50.dp),
                        shape = RoundedCornerShape(size = 16.dp),
                        colors = ButtonDefaults.buttonColors()
                            .copy(containerColor = DnevnikTheme.colors.dkWhiteConst),
                    ) {
                        ShareButtonText()
                    }
                    Spacer(Modifier.height(8.dp))
                    DkGradientButton(
                        Modifier
                            .fillMaxWidth(0.895f)
                            .heightIn(min = 50.dp),
                        stringResource(R.string.group_rating),
                        DnevnikTheme.colors.dkButtonBlueGradient,
                        shape = RoundedCornerShape(size = 16.dp),
                        onClick = showRating
                    )
                    Spacer(Modifier.height(32.dp))
                }
            }

        }
    }
}

/**
 * Needs a BoxScope receiver for align. It takes half the Box width on the left for indices 0, 2
 * and 4, and on the right otherwise. Both halves are vertically centred.
 */
@Composable
private fun BoxScope.GroupVertical(
    subject: PeriodResultItem.GroupRatingBySubjectEvent.GroupRatingBySubject,
    group: PeriodResultItem.GroupRatingBySubjectEvent.Group?,
    provider: IRankingPlaceHoldingFrameResProvider,
    index: Int,
    verticalOffsetPercent: Float
) {
    // A null frame means no frame image is drawn over the circle.
    val frame = provider.getFrame(subject.rankingPlaceHolding)
    Column(
        Modifier
            .fillMaxWidth(0.5f)
            .align(
                when (index) {
                    0, 2, 4 -> Alignment.CenterStart
                    else -> Alignment.CenterEnd
                }
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The spacers share the Column's free height by weight. With p = 0.793 the top one gets
        // 79.3% and the bottom one 20.7%. weight must be positive, so p has to stay strictly
        // between 0 and 1.
        Spacer(modifier = Modifier.weight(verticalOffsetPercent))
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Box(contentAlignment = Alignment.Center) {
                // Each colour comes from the group's hex strings through parseColor, which throws
                // on a string it can't parse. A null group, colour or field falls back to the int
                // 0, which gives a fully transparent colour.
                val brush = Brush.linearGradient(
                    listOf(
                        Color(group?.color?.gradientStart?.let { android.graphics.Color.parseColor(it) } ?: 0),
                        Color(group?.color?.gradientEnd?.let { android.graphics.Color.parseColor(it) } ?: 0)
                    )
                )
                // A 53 dp filled circle with a 1 dp ring. Its border colour follows the same
                // parse-or-transparent rule as the gradient.
                Box(
                    modifier = Modifier
                        .size(53.dp)
                        .background(brush, CircleShape)
                        .border(
                            width = 1.dp,
                            color = Color(
                                group?.color?.border?.let {
                                    android.graphics.Color.parseColor(it)
                                } ?: 0
                            ),
                            shape = CircleShape
                        ),
                )

                // Drawn after the circle and before the texts, so the frame sits between them.
                frame?.let {
                    //Рамка
                    Image(
                        painter = painterResource(it),
                        contentDescription = "",
                    )
                }

                // The group name is pushed up by 16 dp of bottom padding and the mark below is
                // pushed down by 25 dp of top padding. Both are centred in the badge and capped at
                // 30 dp wide on one line.
                AutoSizeText(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentWidth()
                        .widthIn(max = 30.dp)
                        .padding(bottom = 16.dp),
                    text = group?.groupName ?: "",
                    maxLines = 1,
                    fontSize = 20.sp,
                    style = DnevnikTheme.typography.boldDkTitle,
                    color = DnevnikTheme.colors.dkWhiteConst
                )
                AutoSizeText(
                    modifier = Modifier
                        .widthIn(max = 30.dp)
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .align(Alignment.Center)
                        .padding(top = 25.dp),
                    maxLines = 1,
                    text = subject.averageMark?.mark ?: "",
                    style = DnevnikTheme.typography.regularDkCaption,
                    color = DnevnikTheme.colors.dkWhiteConst,
                    fontSize = 11.sp,
                )
            }
            // The label colour is keyed by index: 1 green, 2 purple, 3 red, 4 blue. Index 0, which
            // only the preview passes here, falls back to the default text colour.
            Text(
                text = subject.subjectName ?: "",
                modifier = Modifier
                    .background(
                        DnevnikTheme.colors.dkWhiteConst,
                        RoundedCornerShape(size = 16.dp)
                    )
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                color = when (index) {
                    1 -> DnevnikTheme.colors.dkAvatarLightGreen
                    2 -> DnevnikTheme.colors.dkAvatarPurple
                    3 -> DnevnikTheme.colors.dkAvatarRed
                    4 -> DnevnikTheme.colors.dkAvatarBlue
                    else -> DnevnikTheme.colors.dkTextColor
                },
                style = DnevnikTheme.typography.boldDkCallout
            )
        }
        // Takes the rest of the free height, so the two weights always sum to 1.
        Spacer(modifier = Modifier.weight(1 - verticalOffsetPercent))
    }
}

/**
 * Same badge as GroupVertical but in a full-width, centred Row with the label to its right. It
 * doesn't align itself, so it needs no BoxScope, and its label colour is fixed.
 */
@Composable
private fun GroupHorizontal(
    subject: PeriodResultItem.GroupRatingBySubjectEvent.GroupRatingBySubject,
    group: PeriodResultItem.GroupRatingBySubjectEvent.Group?,
    provider: IRankingPlaceHoldingFrameResProvider,
    verticalOffsetPercent: Float
) {
    // As in GroupVertical, a null frame leaves the circle without a frame.
    val frame = provider.getFrame(subject.rankingPlaceHolding)
    Column(
        Modifier
            .fillMaxWidth(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The same p / (1 − p) spacer split as in GroupVertical. For index 0, p = 0.47 puts the
        // row just above the middle of the free height.
        Spacer(modifier = Modifier.weight(verticalOffsetPercent))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(contentAlignment = Alignment.Center) {
                val brush = Brush.linearGradient(
                    listOf(
                        Color(group?.color?.gradientStart?.let { android.graphics.Color.parseColor(it) } ?: 0),
                        Color(group?.color?.gradientEnd?.let { android.graphics.Color.parseColor(it) } ?: 0)
                    )
                )
                Box(
                    modifier = Modifier
                        .size(53.dp)
                        .background(brush, CircleShape)
                        .border(
                            width = 1.dp,
                            color = Color(
                                group?.color?.border?.let {
                                    android.graphics.Color.parseColor(it)
                                } ?: 0
                            ),
                            shape = CircleShape
                        ),
                )

                frame?.let {
                    //Рамка
                    Image(
                        painter = painterResource(it),
                        contentDescription = "",
                    )
                }

                AutoSizeText(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .wrapContentWidth()
                        .widthIn(max = 30.dp)
                        .padding(bottom = 16.dp),
                    text = group?.groupName ?: "",
                    maxLines = 1,
                    fontSize = 20.sp,
                    style = DnevnikTheme.typography.boldDkTitle,
                    color = DnevnikTheme.colors.dkWhiteConst
                )
                AutoSizeText(
                    modifier = Modifier
                        .widthIn(max = 30.dp)
                        .wrapContentWidth(Alignment.CenterHorizontally)
                        .align(Alignment.Center)
                        .padding(top = 25.dp),
                    maxLines = 1,
                    text = subject.averageMark?.mark ?: "",
                    style = DnevnikTheme.typography.regularDkCaption,
                    color = DnevnikTheme.colors.dkWhiteConst,
                    fontSize = 11.sp,
                )
            }
            // Keeps a 12 dp gap between the badge and the subject label.
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                text = subject.subjectName ?: "",
                modifier = Modifier
                    .background(
                        DnevnikTheme.colors.dkWhiteConst,
                        RoundedCornerShape(size = 16.dp)
                    )
                    .padding(horizontal = 12.dp, vertical = 4.dp),
                color = DnevnikTheme.colors.dkDustyOrange,
                style = DnevnikTheme.typography.boldDkCallout
            )
        }
        Spacer(modifier = Modifier.weight(1 - verticalOffsetPercent))
    }
}

/**
 * Fills its parent, then places a 52 dp blue circle with the label against the right edge, 36 dp
 * in, near the bottom. The label is drawn as given, with no length limit.
 */
@Composable
fun MoreWidget(label: String) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // 0.98 of the free height goes above the circle, so it lands just above the bottom.
        Spacer(modifier = Modifier.weight(0.98f))
        Box(
            modifier = Modifier
                .padding(end = 36.dp)
                .align(Alignment.End)
                .size(52.dp)
                .background(DnevnikTheme.colors.dkDefaultBlue, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = label,
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.boldDkTitle3
            )
        }
        // The remaining 0.02 stays below the circle, which keeps both weights positive.
        Spacer(modifier = Modifier.weight(1 - 0.98f))
    }
}

/**
 * Renders one GroupVertical badge in a fixed 414 × 812 dp page inside a LazyRow. That gives a
 * LazyItemScope, but GroupRatingBySubjectItem itself isn't called here.
 */
@Preview(device = Devices.PIXEL_6_PRO, locale = "ru")
@Composable
private fun Item() {
    // The arguments are positional: subject name, average mark and placement. The Gold level with
    // duration 3 passes the preview provider's check, so a frame is drawn.
    val subject =
        PeriodResultItem.GroupRatingBySubjectEvent.GroupRatingBySubject(
            "Химия",
            PeriodResultItem.GroupRatingBySubjectEvent.AverageMark("50.45"),
            RankingPlaceHolding(RankingPlaceHolding.Level.Gold, 3)
        )
    AppTheme(false) {
        LazyRow(
            Modifier.fillMaxSize(),
        ) {
            item {
                Box(Modifier.width(414.dp).height(812.dp)) {
                    Image(
                        painter = painterResource(id = R.drawable.period_results_bg_3),
                        contentDescription = "",
                        modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                        contentScale = ContentScale.FillWidth
                    )
                    Column(Modifier.fillMaxSize()) {
                        Box(Modifier.fillMaxWidth().padding(32.dp), Alignment.Center) {

                            // Local provider so the preview doesn't depend on the app's own
                            // implementation.
                            val provider = object : IRankingPlaceHoldingFrameResProvider {
                                fun provideHoldingFrameResId(level: RankingPlaceHolding.Level) =
                                    getInfo(level).frameResId

                                // Returns a drawable only when the level is set and duration is
                                // between 1 and 3 inclusive. A null placement, a null level or any
                                // other duration, such as 0 or 4, yields null and so no frame.
                                override fun getFrame(rankingPlaceHolding: RankingPlaceHolding?): Int? {
                                    return rankingPlaceHolding
                                        ?.takeIf { it.level != null && it.duration in 1..3 }
                                        ?.let {
                                            provideHoldingFrameResId(it.level!!)
                                        }
                                }

                                // Only frameResId of the result is read. The colour in each entry
                                // plays no part in getFrame.
                                private fun getInfo(level: RankingPlaceHolding.Level) =
                                    when (level) {
                                        RankingPlaceHolding.Level.Gold -> RankingPlaceHoldingInfo(R.drawable.ic_group_1, Color(0x33FFB800))
                                        RankingPlaceHolding.Level.Silver -> RankingPlaceHoldingInfo(R.drawable.ic_group_2, Color(0x33FFFFFF))
                                        RankingPlaceHolding.Level.Bronze -> RankingPlaceHoldingInfo(R.drawable.ic_group_3, Color(0x33FF722B))
                                        else -> RankingPlaceHoldingInfo()
                                    }
                            }

                            // A null group leaves the circle, ring and group name without colour
                            // or text. Index 0 puts the badge on the left with the default label
                            // colour, and 0.5 centres it in the free height of the padded Box.
                            GroupVertical(
                                subject,
                                null,
                                provider,
                                0,
                                0.5f
                            )
                        }
                    }
                }
            }
        }
    }
}
