/*
 * Draws a rounded gradient card that sums up the high fives someone received: an optional avatar
 * with a place badge, a caption, one row of overlapping sender avatars with a "+N" overflow
 * circle, a hand image carrying the total count, and a share button. ReceivedHighFivesWidget reads
 * everything from one ReceivedHighFives value and sends clicks out through shareAction and
 * showSendersAction. MoreWidget is the overflow circle the sender row shows. Overlapping avatars
 * stack by zIndex values derived from item positions, and the overflow circle gets a higher value
 * than any shown avatar.
 */
package ru.jaltatec.high_five.renewal.rating.view.composeComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.R
import ru.jaltatec.high_five.main.composeComponents.OutlinedText
import ru.jaltatec.high_five.renewal.rating.repository.data.ReceivedHighFives
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

/**
 * The opt-in is required because ContextualFlowRow and its overflow indicator are experimental
 * layout APIs.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReceivedHighFivesWidget(
    data: ReceivedHighFives,
    shareAction: (Screen) -> Unit,
    showSendersAction: () -> Unit,
    isTodayRating: Boolean,
) {
    // The border and the background use the same 24dp rounded shape, so the gradient fills exactly
    // the outlined area.
    Column(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = DnevnikTheme.colors.dkTransparentWhiteConst10,
                shape = RoundedCornerShape(24.dp),
            )
            .background(
                brush = DnevnikTheme.colors.dkRenameGradient1,
                shape = RoundedCornerShape(24.dp),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Bottom padding is zero, so the sender row sits directly above the share button or the
        // closing spacer.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 0.dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Both children of the row are weighted, so this column takes 4/(4+6) = 40% of the row
            // width and the hand box takes the other 60%.
            Column(
                modifier = Modifier
                    .weight(4f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The avatar and its place badge appear only when personImage is non-null; the
                // caption and the sender row are drawn either way.
                data.personImage?.let { image ->
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart,
                    ) {
                        PersonImage(
                            modifier = Modifier
                                .size(100.dp),
                            personImage = image,
                        )
                        // Places 1, 2 and 3 each get their own badge color. Every other value,
                        // including 0 or a negative number, falls back to the default blue; for
                        // example, place 7 gives a blue badge with white text.
                        val borderColor = when (data.place) {
                            1 -> DnevnikTheme.colors.dkYellow
                            2 -> DnevnikTheme.colors.dkLightBlueGray
                            3 -> DnevnikTheme.colors.dkOrange
                            else -> DnevnikTheme.colors.dkDefaultBlue
                        }
                        // Text colors are paired with the badge colors above so the digit stays
                        // readable; places 2 and 3 share the dark text color.
                        val textColor = when (data.place) {
                            1 -> DnevnikTheme.colors.dkOlive
                            2, 3 -> DnevnikTheme.colors.dkDarkConst
                            else -> DnevnikTheme.colors.dkWhiteConst
                        }
                        // The badge is aligned to the bottom center of the 100dp avatar and then
                        // offset 13dp down, so half of its 26dp minimum height hangs below the
                        // image. The offset does not change layout size. The border is drawn on
                        // the outer bounds, and the same-colored background is inset by the 2dp
                        // padding, which leaves a thin gap ring. sizeIn sets only minimums, so a
                        // multi-digit place widens the badge.
                        Box(
                            modifier = Modifier
                                .sizeIn(
                                    minWidth = 26.dp,
                                    minHeight = 26.dp,
                                )
                                .offset(
                                    x = 0.dp,
                                    y = 13.dp,
                                )
                                .border(
                                    width = 1.dp,
                                    color = borderColor,
                                    shape = CircleShape,
                                )
                                .padding(
                                    start = 2.dp,
                                    end = 2.dp,
                                    top = 2.dp,
                                    bottom = 2.dp,
                                )
                                .background(
                                    color = borderColor,
                                    shape = CircleShape,
                                )
                                .align(Alignment.BottomCenter),
                            contentAlignment = Alignment.Center,
                        ) {
                            // The place number is shown as is; the badge grows to fit it.
                            Text(
                                text = data.place.toString(),
                                color = textColor,
                                textAlign = TextAlign.Center,
                                style = DnevnikTheme.typography.boldDkText,
                            )
                        }
                    }
                }

                // The 26dp top padding leaves room for the badge's 13dp overhang. A null text
                // becomes an empty string, so the padding still takes up space, and long captions
                // are cut to two lines with an ellipsis.
                Text(
                    modifier = Modifier
                        .padding(
                            start = 0.dp,
                            end = 0.dp,
                            top = 26.dp,
                            bottom = 10.dp,
                        ),
                    text = data.text ?: "",
                    color = DnevnikTheme.colors.dkWhiteConst,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = DnevnikTheme.typography.regularDkSubtitle,
                )

                // A null sender list gives itemCount 0. The -8dp spacing makes neighboring avatars
                // overlap by 8dp. Only one line of at most four items is laid out, and the whole
                // row opens the sender list when clicked.
                ContextualFlowRow(
                    itemCount = data.highFiveSenders?.size ?: 0,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .clickable(
                            onClick = showSendersAction,
                        ),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = (-8).dp,
                        alignment = Alignment.Start,
                    ),
                    maxItemsInEachRow = 4,
                    maxLines = 1,
                    // Shows how many senders did not fit into the single row
                    overflow = ContextualFlowRowOverflow.expandIndicator {
                        // The indicator scope supplies both counts. For example, if 7 senders
                        // exist and 4 are shown, the indicator reads 3.
                        val notShownItemsCount = this.totalItemCount - this.shownItemCount
                        // When nothing is hidden, a zero-size Spacer is emitted instead, so no
                        // empty circle is drawn.
                        if (notShownItemsCount > 0) {
                            // Avatars use their index as zIndex (0 to shownItemCount - 1), so
                            // shownItemCount + 1 puts the circle above the last avatar it
                            // overlaps. For example, with 4 shown, the circle's zIndex is 5 and
                            // the last avatar's is 3.
                            MoreWidget(
                                zIndex = (this.shownItemCount + 1).toFloat(),
                                notShownCount = notShownItemsCount,
                                clickAction = showSendersAction,
                            )
                        } else {
                            Spacer(
                                modifier = Modifier.size(0.dp),
                            )
                        }
                    },
                    content = { index ->
                        data.highFiveSenders?.getOrNull(index)?.let { image ->
                            PersonImage(
                                modifier = Modifier
                                    .size(28.dp)
                                    .zIndex(index.toFloat()),
                                personImage = image,
                            )
                        }
                    },
                )
            }
            // The hand image and the count share this box. Its height follows the taller of the
            // two.
            Box(
                modifier = Modifier
                    .weight(6f),
                contentAlignment = Alignment.TopStart,
            ) {
                // The image is a fixed 196dp and may be wider than the 60% box. The -5dp offset
                // only moves where it is drawn, not the box's size.
                Image(
                    painter = painterResource(id = R.drawable.high_five_hand_1),
                    contentDescription = "",
                    modifier = Modifier
                        .size(196.dp)
                        .align(Alignment.TopCenter)
                        .offset(x = 0.dp, y = (-5).dp),
                )
                // The count is aligned to the bottom, and its 124dp top padding makes its bounds
                // at least that tall, so the number lands on the lower part of the hand image
                // rather than at the top of the box.
                OutlinedText(
                    text = data.receivedHighFivesCount.toString(),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(
                            start = 0.dp,
                            end = 0.dp,
                            top = 124.dp,
                            bottom = 0.dp,
                        ),
                )
            }
        }

        // The share button exists only for today's rating. Its click does nothing when data.screen
        // is null.
        if (isTodayRating) {
            DkGradientButton(
                modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                text = stringResource(id = R.string.share),
                enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                shape = RoundedCornerShape(16.dp),
                onClick = { data.screen?.let { shareAction(it) } },
            )
        }
        // This spacer adds a small bottom margin whether or not the share button is present.
        Spacer(modifier = Modifier.height(4.dp))
    }
}

/**
 * Draws a circle with the number of hidden senders. Its own click target calls the same action as
 * the surrounding row. The ripple is unbounded with a 32dp radius, so it spreads past the 28dp
 * circle. The remembered interaction source keeps touch state across recompositions.
 */
@Composable
fun MoreWidget(
    zIndex: Float,
    notShownCount: Int,
    clickAction: () -> Unit,
) {
    // zIndex comes first in the chain so this circle is drawn above the overlapping avatar next to
    // it.
    Box(
        modifier = Modifier
            .zIndex(zIndex)
            .sizeIn(
                minWidth = 28.dp,
                minHeight = 28.dp,
            )
            .border(
                width = 1.dp,
                color = DnevnikTheme.colors.dkLightBlueGray,
                shape = CircleShape,
            )
            .background(
                color = DnevnikTheme.colors.dkWildGray,
                shape = CircleShape,
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = false,
                    radius = 32.dp,
                ),
                onClick = clickAction,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // A count of 3 is shown as "+3".
        Text(
            text = "+${notShownCount}",
            color = DnevnikTheme.colors.dkWhiteConst,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.boldDkText,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    AppTheme {
    }
}
