/*
 * Renders a rounded card from a HighFiveNotReceived payload, with its optional title and text, a
 * large image that bleeds past the top-right corner, and a gradient button. The only output is the
 * button press, which passes the payload's screen to the caller's tellFriendsAction. The preview
 * below shows an empty AppTheme and does not call the widget.
 */
package ru.jaltatec.high_five.rating.view.composeComponent

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
    tellFriendsAction: (Screen) -> Unit
) {
    // One shape serves both the background and the clip, so the card's fill and its visible bounds
    // share the same 28dp corners.
    val shape = RoundedCornerShape(28.dp)
    // Padding comes before background, so the card is inset 20dp from each side of its parent
    // rather than painted edge to edge.
    Box(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 0.dp)
            .background(
                DnevnikTheme.colors.dkDarkBlueGradient,
                shape
            )
            .clip(shape)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The 224dp image is aligned top-end and then offset 62dp right and 35dp up, so part of it
        // falls outside the Box and is cut away by the clip.
        Image(
            painter = painterResource(id = R.drawable.hi_five_half_transparent),
            "",
            modifier = Modifier
                .size(224.dp)
                .align(Alignment.TopEnd)
                .offset(62.dp, -35.dp)
        )
        Column(
            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The 140dp end padding keeps the title clear of the image area, and a null title is
            // shown as empty text.
            Text(
                text = data.title.orEmpty(),
                modifier = Modifier.padding(end = 140.dp),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.boldDkTitle2
            )
            // The fixed 200dp width makes the body wrap before it reaches the image.
            Text(
                text = data.text.orEmpty(),
                modifier = Modifier
                    .padding(top = 10.dp)
                    .width(200.dp),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkSubHeadline
            )
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                val buttonShape = RoundedCornerShape(16.dp)
                DkGradientButton(
                    modifier = Modifier.padding(vertical = 16.dp),
                    text = stringResource(id = R.string.tell_friends),
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = buttonShape,
                    onClick = {
                        data.screen?.let{
                            // When screen is null, the click does nothing and the callback is
                            // never called.
                            tellFriendsAction(it)
                        }
                    }
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    AppTheme {

    }
}
