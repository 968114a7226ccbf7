/*
 * Draws a rounded card whose texts and button come from a HighFiveNotReceived value, and hands
 * that value's target screen to a caller-supplied callback. A Box layers a large half-transparent
 * image at the top-right corner under a column of headline, body text and button. The
 * isTodayRating flag chooses whether the headline and body come from the data or from fixed string
 * resources.
 */
package ru.jaltatec.high_five.renewal.rating.view.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.R
import ru.jaltatec.high_five.renewal.rating.repository.data.HighFiveNotReceived
import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

@Composable
fun HighFivesNotReceivedWidget(
    data: HighFiveNotReceived,
    tellFriendsAction: (Screen) -> Unit,
    isTodayRating: Boolean
) {
    // One shape is shared by border, background and clip, so the outline, the fill and the
    // clipping of the image follow the same 24dp corners.
    val outerRoundedShape = RoundedCornerShape(24.dp)
    Box(
        modifier = Modifier
            .border(1.dp, DnevnikTheme.colors.dkTransparentWhiteConst10, outerRoundedShape)
            .background(DnevnikTheme.colors.dkRenameGradient1, outerRoundedShape)
            .clip(outerRoundedShape)
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // At 224dp, shifted 62dp right and 35dp up, the image reaches past the card's top and
        // right edges; the parent's clip cuts off whatever lies outside the rounded shape.
        Image(
            painter = painterResource(R.drawable.hi_five_half_transparent),
            contentDescription = "",
            modifier = Modifier
                .size(224.dp)
                .align(Alignment.TopEnd)
                .offset(x = 62.dp, y = (-35).dp),
        )
        Column(
            modifier = Modifier.padding(top = 20.dp, start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When isTodayRating is true, a null title is shown as an empty string, not as the
            // resource text. The 140dp end padding keeps the headline away from the image.
            Text(
                text = if (isTodayRating) {
                    data.title ?: ""
                } else {
                    stringResource(R.string.you_have_not_high_five)
                },
                modifier = Modifier.padding(end = 140.dp),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.boldDkHeadline
            )
            // The same null rule applies to the body text, which is held to a fixed 180dp width so
            // it wraps before reaching the image.
            Text(
                text = if (isTodayRating) {
                    data.text ?: ""
                } else {
                    stringResource(R.string.tell_friends_to_support_today)
                },
                modifier = Modifier
                    .padding(top = 10.dp)
                    .width(180.dp),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkText
            )
            // The 120dp end padding narrows the space left for the button, keeping it at the left
            // side of the card.
            Box(
                modifier = Modifier.padding(top = 10.dp, end = 120.dp),
                contentAlignment = Alignment.TopStart
            ) {
                DkGradientButton(
                    modifier = Modifier.padding(vertical = 10.dp),
                    text = stringResource(R.string.tell_friends),
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(8.dp),
                    onClick = {
                        data.screen?.let {
                            // A click does nothing when data.screen is null; otherwise that screen
                            // is passed to tellFriendsAction.
                            tellFriendsAction(it)
                        }
                    }
                )
            }
        }
    }
}

@Composable
@Preview
private fun Preview() {
    AppTheme {
    }
}
