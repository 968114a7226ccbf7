/*
 * Draws a card for a person's received high fives. The left part holds an optional avatar with a
 * place badge, a caption and a single row of overlapping sender avatars. The right part holds a
 * hand image with the received count over it, and a share button sits below both. Neither callback
 * is called on its own: `showSendersAction` fires when the sender strip or the "+N" circle is
 * tapped, and `shareAction` fires only when `data.screen` is non-null. `MoreWidget` is the
 * overflow indicator that `ReceivedHighFivesWidget` puts at the end of the sender strip.
 */
package ru.jaltatec.high_five.rating.view.composeComponent

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ContextualFlowRow
import androidx.compose.foundation.layout.ContextualFlowRowOverflow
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.R
import ru.jaltatec.high_five.main.composeComponents.OutlinedText
import ru.jaltatec.high_five.rating.view.PersonImage
import ru.jaltatec.high_five.renewal.rating.repository.data.ReceivedHighFives
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

@Composable
fun ReceivedHighFivesWidget(
    data: ReceivedHighFives,
    shareAction: (screen: Screen) -> Unit,
    showSendersAction: () -> Unit,
) {
    // The theme colors are read once here and reused by every color choice in the card.
    val colors = DnevnikTheme.colors
    // Only the bottom corners are rounded, at 32dp; the top corners stay square.
    Column(
        modifier = Modifier
            .background(
                colors.dkRenameGradient1,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = 32.dp,
                    bottomStart = 32.dp
                ),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The left column has weight 4 and the right box weight 6, so after the 20dp side padding
        // they split the row width 40/60.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            //left part
            Column(modifier = Modifier.weight(4f)) {

                // When `personImage` is null the whole block is skipped, so the place badge is not
                // shown either, whatever `place` holds.
                data.personImage?.let {
                    Box(contentAlignment = Alignment.TopStart) {
                        PersonImage(
                            modifier = Modifier.size(100.dp),
                            personImage = it
                        )
                        // Places 1, 2 and 3 each get their own color, and any other value,
                        // including 0 or a negative number, falls back to default blue.
                        val borderColor = when (data.place) {
                            1 -> colors.dkYellow
                            2 -> colors.dkLightBlueGray
                            3 -> colors.dkOrange
                            else -> colors.dkDefaultBlue
                        }
                        // Place 1 gets olive text, places 2 and 3 dark text, and every other place
                        // white text. For example, place 2 shows dark text on the light blue-gray
                        // fill.
                        val textColor = when (data.place) {
                            1 -> colors.dkOlive
                            2, 3 -> colors.dkDarkConst
                            else -> colors.dkWhiteConst
                        }

                        // Modifier order shapes the badge. The 13dp offset moves it down by half
                        // its 26dp minimum size, so it hangs over the avatar's bottom edge. The
                        // 1dp border is drawn at the outer edge, and the fill is drawn after the
                        // 2dp padding, which leaves a 1dp gap between ring and fill. Because
                        // `sizeIn` sets only minimums, a multi-digit place can widen the badge.
                        Box(
                            modifier = Modifier
                                .sizeIn(minWidth = 26.dp, minHeight = 26.dp)
                                .offset(y = 13.dp)
                                .border(1.dp, borderColor, CircleShape)
                                .padding(2.dp)
                                .background(
                                    color = borderColor,
                                    shape = CircleShape
                                )
                                .align(Alignment.BottomCenter),
                            contentAlignment = Alignment.Center,
                            content = {
                                Text(
                                    text = data.place.toString(),
                                    color = textColor,
                                    textAlign = TextAlign.Center,
                                    style = DnevnikTheme.typography.boldDkText,
                                )
                            }
                        )
                    }
                }
                // A null caption shows as an empty string, but its top and bottom padding is still
                // applied.
                Text(
                    text = data.text ?: "",
                    modifier = Modifier.padding(top = 21.dp, bottom = 10.dp),
                    color = colors.dkWhiteConst,
                    style = DnevnikTheme.typography.regularDkSubtitle,
                )
                // A null sender list gives zero items. The clickable covers the whole strip, and
                // the -8dp spacing makes neighbouring 28dp avatars overlap. With `maxLines` 1 and
                // `maxItemsInEachRow` 4, at most four avatars appear.
                ContextualFlowRow(
                    itemCount = data.highFiveSenders?.size ?: 0,
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .clickable(onClick = showSendersAction),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = (-8).dp,
                        alignment = Alignment.Start
                    ),
                    maxItemsInEachRow = 4,
                    maxLines = 1,
                    overflow = ContextualFlowRowOverflow.expandIndicator {
                        // The overflow scope supplies both counts. For example, 7 senders with 4
                        // shown gives "+3".
                        val notShownCount = totalItemCount - shownItemCount
                        // The indicator gets a zIndex one above the last shown avatar's index, so
                        // it draws on top of the overlapping avatars.
                        if (notShownCount > 0) {
                            MoreWidget(
                                zIndex = (shownItemCount + 1).toFloat(),
                                notShownCount = notShownCount,
                                clickAction = showSendersAction
                            )
                        } else {
                            // A zero-size spacer is emitted when nothing is hidden, so no
                            // indicator shows.
                            Spacer(modifier = Modifier.size(0.dp))
                        }
                    },
                    content = {
                        data.highFiveSenders?.get(it)?.let { personImage ->
                            PersonImage(
                                modifier = Modifier
                                    .size(28.dp)
                                    .zIndex(it.toFloat()),
                                personImage = personImage,
                            )
                        }
                    },
                )

            }
            //right part
            Box(modifier = Modifier.weight(6f), contentAlignment = Alignment.TopStart) {
                // The empty `contentDescription` gives the image no spoken label. The -5dp offset
                // lifts it slightly above the top of the box.
                Image(
                    painter = painterResource(id = R.drawable.high_five_hand_1),
                    contentDescription = "",
                    modifier = Modifier
                        .size(196.dp)
                        .align(Alignment.TopCenter)
                        .offset(y = (-5).dp),
                )
                // The count is aligned to the bottom center and padded 124dp from the top, so it
                // sits over the lower part of the 196dp hand image.
                OutlinedText(
                    text = data.receivedHighFivesCount.toString(),
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(top = 124.dp),
                )
            }
        }

        // The button stays enabled even when `data.screen` is null; in that case the click does
        // nothing.
        DkGradientButton(
            modifier = Modifier.padding(vertical = 16.dp, horizontal = 20.dp),
            text = stringResource(R.string.share),
            enabledGradient = colors.dkButtonBlueGradient,
            shape = RoundedCornerShape(16.dp),
            onClick = {
                data.screen?.let { shareAction(it) }
            }
        )
        // This spacer adds 4dp below the button, inside the rounded background.
        Spacer(modifier = Modifier.height(4.dp))
    }
}


/**
 * Draws a circle of at least 28dp holding "+N". It has its own clickable with an unbounded 32dp
 * ripple, separate from the strip's clickable, and the `zIndex` passed in lets it draw above
 * neighbouring avatars. The interaction source is remembered, so it survives recomposition.
 */
@Composable
fun MoreWidget(zIndex: Float, notShownCount: Int, clickAction: () -> Unit) {
    Box(
        modifier = Modifier
            .zIndex(zIndex)
            .sizeIn(minWidth = 28.dp, minHeight = 28.dp)
            .border(
                1.dp,
                DnevnikTheme.colors.dkLightBlueGray,
                shape = CircleShape
            )
            .background(DnevnikTheme.colors.dkWildGray, shape = CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(
                    bounded = false,
                    radius = 32.dp
                ),
                onClick = clickAction
            ),
        contentAlignment = Alignment.Center
    )
    {
        // The hidden count is shown with a leading plus sign, for example "+3".
        Text(
            text = "+$notShownCount",
            color = DnevnikTheme.colors.dkWhiteConst,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.boldDkText,
        )
    }
}


/**
 * The preview uses night mode with a null avatar, so no badge is drawn. The sender list is empty,
 * so the strip has no items, and `screen` is null, so tapping share does nothing.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Preview() {
    AppTheme {
        ReceivedHighFivesWidget(
            ReceivedHighFives(
                personImage = null,
                place = 1,
                text = "Text",
                highFiveSenders = emptyList(),
                receivedHighFivesCount = 10,
                screen = null,
            ),
            { _ -> },
            {}
        )
    }
}
