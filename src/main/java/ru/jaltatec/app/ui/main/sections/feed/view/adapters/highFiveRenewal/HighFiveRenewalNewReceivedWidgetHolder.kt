/*
 * Shows a fixed-size feed card telling the user they received a new high five. It holds the friend
 * count and its label, a hand image overlaid with an outlined "+1", a pill and a red dot that is
 * always shown. The holder installs its Compose content once and afterwards only swaps the
 * HighFiveRenewalNewReceivedState held in a Compose state slot on each applyData, which recomposes
 * the card. HighFiveNewReceived places the image in the top-right corner, under a column made of
 * text that takes the free height and a pill pinned to the bottom. OutlinedText draws the outline
 * by stacking a thick stroked copy of the text under a filled copy, and a tap anywhere on the card
 * passes the bound state to the feed click listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFiveRenewal

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRenewalNewReceivedState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.jaltatec.app.R
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

class HighFiveRenewalNewReceivedWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRenewalNewReceivedState>(viewBinding.root) {

    /**
     * Null until the first applyData, so before then the content renders nothing inside the theme.
     * The content reads value, so each write recomposes it.
     */
    private val composeState = mutableStateOf<HighFiveRenewalNewReceivedState?>(null)

    init {
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                composeState.value?.let {
                    HighFiveNewReceived(data = it) {
                        // The click lambda has no parameter, so this it is the state from let, and
                        // the listener gets the state currently on screen.
                        feedItemClickListener.feedItemClick(it)
                    }
                }
            }
        }
    }

    override fun applyData(data: HighFiveRenewalNewReceivedState) {
        composeState.value = data
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun HighFiveNewReceived(
    data: HighFiveRenewalNewReceivedState,
    mainClickAction: () -> Unit
) {
    // One shape instance serves both the clip and the background. Because the clip comes before
    // clickable, it also bounds the click ripple.
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier = Modifier
            .width(146.dp)
            .height(140.dp)
            .clip(shape)
            .clickable(onClick = mainClickAction)
            .semantics { testTagsAsResourceId = true }
            .testTag(asUiTestTag("receivedNewHighFiveRoot"))
            .background(
                DnevnikTheme.colors.dkDarkBlueGradient,
                shape
            )
    ) {
        // Wraps the image and the "+1" so both align to the card's top-right corner, 15 dp down
        // and 6 dp in. This box is drawn before the column, so the text paints over it where they
        // overlap.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(top = 15.dp, end = 6.dp)
                .align(Alignment.TopEnd)
        ) {
            Image(
                painter = painterResource(id = R.drawable.hi_five),
                contentDescription = "",
                modifier = Modifier
                    .width(72.dp)
                    .height(72.dp),
                contentScale = ContentScale.Fit
            )
            // Aligned to the bottom centre of the 72 dp image and then shifted 10 dp further down,
            // so the "+1" hangs over the image's lower edge and below it.
            OutlinedText(
                text = "+1",
                modifier = Modifier
                    .offset(y = 10.dp)
                    .align(Alignment.BottomCenter)
            )
        }

        // The weighted inner column takes all the height the pill box does not use, so the pill
        // stays at the bottom whatever the length of the text.
        Column(modifier = Modifier.fillMaxSize(),verticalArrangement = Arrangement.SpaceBetween) {
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.weight(1f)
            ) {
                // Start padding of 12 dp and end padding of 48 dp leave 146 − 12 − 48 = 86 dp for
                // the text, which keeps it clear of most of the image. Longer text is cut to two
                // lines with an ellipsis.
                Text(
                    text = stringResource(R.string.you_have_high_five),
                    modifier = Modifier
                        .padding(start = 12.dp, top = 12.dp, end = 48.dp)
                        .testTag(asUiTestTag("receivedNewHighFiveText")),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = DnevnikTheme.typography.boldDkText,
                )
                // friendsCount is printed through toString, so a count of 6 shows as "6".
                Text(
                    text = data.friendsCount.toString(),
                    modifier = Modifier.padding(start = 10.dp, top = 6.dp) .testTag(asUiTestTag("receivedNewHighFiveCount")),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.boldDkTitle
                )
                // A null label becomes an empty string, so the text never reads "null".
                Text(
                    text = data.friendsLabel ?: "",
                    modifier = Modifier
                        .padding(start = 10.dp),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.regularDkCaption
                )
            }

            Box(
                modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                contentAlignment = Alignment.BottomCenter,
            ) {
                // The pill is centred: (146 − 122) / 2 = 12 dp on each side. It has no click
                // handler and is not focusable, so a tap on it falls through to the card's
                // clickable.
                Box(
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .width(122.dp)
                        .height(23.dp)
                        .background(
                            DnevnikTheme.colors.dkButtonBlueGradient,
                            RoundedCornerShape(6.dp)
                        )
                        .clip(RoundedCornerShape(6.dp))
                        .focusable(false),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.know_who),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        style = DnevnikTheme.typography.regularDkCaption,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                }
                // Drawn on every card, with no state check. With 12 dp end padding its right edge
                // meets the pill's right edge at 134 dp. It starts at the top of the 24 dp box, 1
                // dp above the pill, so it sits over the pill's corner.
                Box(modifier = Modifier
                    .padding(end = 12.dp)
                    .size(6.dp)
                    .clip(CircleShape)
                    .background(DnevnikTheme.colors.dkDefaultRed)
                    .align(Alignment.TopEnd))
            }
        }
    }
}

// Draws the text twice: a thick stroked outline underneath and the filled text on top.
@Composable
private fun OutlinedText(
    text: String,
    modifier: Modifier
) {
    // Both texts are centred in this one box, so the fill lands exactly over the outline.
    Box(modifier = modifier) {
        // The stroke is 22 px wide, because Stroke width is in pixels and not dp. It is centred on
        // the glyph edges, so about 11 px shows outside the filled text, and round joins keep the
        // corners from spiking. Weight 700 makes this copy a little heavier than the 600 fill
        // drawn on top of it. merge keeps the ambient text style and swaps in only the brush and
        // the draw style.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            fontWeight = FontWeight(700),
            fontSize = 32.sp,
            style = LocalTextStyle.current.merge(
                TextStyle(
                    brush = DnevnikTheme.colors.dkHifivePinkGrad,
                    drawStyle = Stroke(
                        width = 22f,
                        join = StrokeJoin.Round
                    )
                )
            )
        )
        // Drawn second, so it sits on top and fills the glyphs with the gold gradient. The
        // fontWeight and fontSize passed directly take precedence over the merged style.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            fontWeight = FontWeight(600),
            fontSize = 32.sp,
            style = LocalTextStyle.current.merge(
                TextStyle(
                    brush = DnevnikTheme.colors.dkGoldGradient,
                )
            )
        )
    }
}

@Preview
@Composable
private fun Preview(){
    // Positional arguments: a count of 6 and a label string.
    val state = HighFiveRenewalNewReceivedState(
        6,
        "друзей"
    )
    AppTheme {
        HighFiveNewReceived(data = state){
        }
    }
}
