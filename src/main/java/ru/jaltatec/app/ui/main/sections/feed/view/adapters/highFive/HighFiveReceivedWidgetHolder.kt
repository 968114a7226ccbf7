/*
 * Draws a feed card with a blurred star backdrop, a title, a count with its label, a hand image
 * and a share button on a rounded gradient tile. The holder sets its Compose content once, and
 * each applyData call replaces the value in a state object, which recomposes HighFiveReceived.
 * Taps go to two callbacks: anywhere on the card reaches feedItemClick, and the share button
 * reaches feedHighFiveShareClick. For that reason the listener passed in must implement the nested
 * ClickListener interface, not just the plain feed listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFive

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveReceivedState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

class HighFiveReceivedWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: ClickListener
) : FeedItemHolder<HighFiveReceivedState>(viewBinding.root) {

    /**
     * Null until the first bind; until then the theme renders no card content.
     */
    private val composeState = mutableStateOf<HighFiveReceivedState?>(null)

    init {
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                composeState.value?.let {
                    // Both lambdas forward the state held at this recomposition, so after a rebind
                    // each tap reports the item currently bound.
                    HighFiveReceived(
                        data = it,
                        mainClickAction = { feedItemClickListener.feedItemClick(it) },
                        shareClickAction = { feedItemClickListener.feedHighFiveShareClick(it) }
                    )
                }
            }
        }
    }

    /**
     * Writing the state is enough to redraw; the composition itself is created only once, in init.
     */
    override fun applyData(data: HighFiveReceivedState) {
        composeState.value = data
    }

    /**
     * Adds a share callback to the feed listener; its parameter is nullable, but this holder only
     * ever passes the bound, non-null state.
     */
    interface ClickListener : FeedItemClickListener {
        fun feedHighFiveShareClick(data: HighFiveReceivedState?)
    }
}

@Composable
fun HighFiveReceived(
    data: HighFiveReceivedState, mainClickAction: () -> Unit, shareClickAction: () -> Unit
) {
    // One shape serves the clip and the background, so the gradient, the press ripple and the
    // backdrop image all end at the same 12 dp corners.
    val shape = RoundedCornerShape(12.dp)
    // clip comes before clickable, so the ripple is cut to the rounded shape; the same clip crops
    // the oversized star image below.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .width(146.dp)
            .height(140.dp)
            .clip(shape)
            .clickable { mainClickAction() }
            .semantics {
                this.testTagsAsResourceId = true
            }
            .testTag("getHighFiveRoot".asUiTestTag())
            .background(DnevnikTheme.colors.dkDarkBlueGradient, shape)
    ) {
        // Drawn first, so it sits behind the Column; aligned to the top end, its left edge starts
        // at 146 − 162 = −16 dp, and the 50 dp shift moves it to 34 dp, so the card's left strip
        // shows no stars.
        Image(
            painter = painterResource(id = R.drawable.background_stars),
            contentDescription = "",
            modifier = Modifier
                .alpha(0.6f)
                .blur(radius = 4.dp)
                .width(162.dp)
                .height(234.dp)
                .offset(x = 50.dp, y = (-20).dp)
                .align(Alignment.TopEnd),
            contentScale = ContentScale.FillBounds,
        )

        // SpaceBetween has no free height to share here, because the weighted Box below takes all
        // the height the Row leaves.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the texts all of the Row's width except the 50 dp hand, so a
                // long title wraps or ends in an ellipsis instead of pushing the image out.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start

                ) {
                    Text(
                        text = stringResource(id = R.string.you_have_high_five),
                        modifier = Modifier
                            .padding(start = 10.dp, top = 10.dp)
                            .testTag("getHighFiveText".asUiTestTag()),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = DnevnikTheme.typography.boldDkText,
                    )
                    // The number and its label are separate fields of the state and are drawn as
                    // two stacked texts.
                    Text(
                        text = data.friendsCount.toString(),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        modifier = Modifier
                            .padding(start = 10.dp, top = 6.dp)
                            .testTag("getHighFiveCount".asUiTestTag()),
                        style = DnevnikTheme.typography.boldDkTitle
                    )
                    // A null label is drawn as an empty line, so the layout keeps the same
                    // structure.
                    Text(
                        text = data.friendsLabel ?: "",
                        color = DnevnikTheme.colors.dkWhiteConst,
                        modifier = Modifier
                            .padding(start = 10.dp),
                        style = DnevnikTheme.typography.regularDkCaption
                    )
                }

                // Crop scaling in a fixed 50 by 77 dp slot with 16 dp top padding fills the slot
                // even when the drawable's proportions differ.
                Image(
                    painter = painterResource(id = R.drawable.high_five_hand),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .height(77.dp)
                        .width(50.dp),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                )
            }

            // Centers the share button in whatever height is left under the top row.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The background and the clip use the same 6 dp shape, so the clip mainly bounds
                // the ripple; this inner clickable takes the tap, so pressing share does not also
                // run mainClickAction.
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .width(122.dp)
                        .height(23.dp)
                        .background(DnevnikTheme.colors.dkButtonBlueGradient, RoundedCornerShape(6.dp))
                        .clip(shape = RoundedCornerShape(6.dp))
                        .clickable { shareClickAction() }

                ) {
                    Text(
                        text = stringResource(id = R.string.share),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = DnevnikTheme.typography.regularDkCaption,
                    )
                }
            }
        }
    }
}

@Composable
@Preview
private fun Preview() {
    // Previews the filled-in card with a count of 6 and a fixed label.
    val state = HighFiveReceivedState(
        6,
        "друзей",
    )
    AppTheme {
        HighFiveReceived(state, {}, {})
    }
}
