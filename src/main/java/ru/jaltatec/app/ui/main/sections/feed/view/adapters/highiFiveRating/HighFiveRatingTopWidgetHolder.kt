/*
 * Draws a fixed-size feed card that invites the user to open the high-five rating, inside a
 * view-based feed list. The holder keeps one Compose state slot that starts empty. It sets its
 * content once in init, and the card redraws whenever applyData stores a new
 * HighFiveRatingTopState. A tap anywhere on the card passes the state bound at that moment to the
 * feed click listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highiFiveRating

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRatingTopState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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

class HighFiveRatingTopWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRatingTopState>(viewBinding.root) {

    /**
     * This is null until the first applyData call, and while it is null the content draws nothing
     * inside AppTheme. Because it is Compose state, each new value recomposes the content set in
     * init.
     */
    private val composeState = mutableStateOf<HighFiveRatingTopState?>(null)

    init {
        // setContent runs only once per holder, so reusing the holder for another item only swaps
        // composeState and does not rebuild the composition.
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                // Inside apply, this is the bound state, so the click lambda below hands the
                // listener the state used in this composition.
                composeState.value?.apply {
                    HighFiveRatingTop(
                        data = this,
                        mainClickAction = {
                            feedItemClickListener.feedItemClick(this)
                        }
                    )
                }
            }

        }
    }

    /**
     * Assigning the state is what makes the card appear the first time and what updates it later.
     */
    override fun applyData(data: HighFiveRatingTopState) {
        composeState.value = data
    }


}

/**
 * Stateless card: all rendering is driven by the arguments, and the click is reported back through
 * mainClickAction.
 */
@Composable
fun HighFiveRatingTop(
    data: HighFiveRatingTopState,
    mainClickAction: () -> Unit,
) {
    val shape = RoundedCornerShape(12.dp)
    // Clipping before clickable keeps the press ripple inside the 12dp rounded corners. The same
    // shape is passed to background so the gradient's edges match the clip. The size is fixed at
    // 146 by 140dp whatever the parent offers.
    Box(
        modifier = Modifier
            .width(146.dp)
            .height(140.dp)
            .clip(shape)
            .clickable {
                mainClickAction.invoke()
            }
            .semantics { testTagsAsResourceId = true }
            .testTag("topHighFiveRoot".asUiTestTag())
            .background(DnevnikTheme.colors.dkDarkBlueGradient, shape)
    ) {
        // The image is stretched with FillBounds to the card width and pinned to the bottom. The
        // Column declared after it draws on top, so the text and button overlay the artwork.
        Image(
            painter = painterResource(R.drawable.animals),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.FillBounds
        )
        // SpaceBetween pushes the heading row to the top and the button box to the bottom of the
        // card.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Three lines with an ellipsis caps the heading's height so a long string cannot
                // run into the button area.
                Text(
                    text = stringResource(id = R.string.find_out_who_get_more_hi_five),
                    modifier = Modifier
                        .padding(
                            start = 12.dp,
                            top = 12.dp,
                            end = 12.dp,
                        )
                        .testTag("topHighFiveText".asUiTestTag()),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.boldDkText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                )
            }
            // This box fills the space the Column leaves after the heading and sets its child 12dp
            // above the card's bottom edge, centered.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 12.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The box is styled as a button but has no click handler of its own.
                // focusable(false) keeps it out of focus traversal, so taps and focus belong to
                // the whole card.
                Box(
                    modifier = Modifier
                        .width(122.dp)
                        .height(23.dp)
                        .background(
                            DnevnikTheme.colors.dkButtonBlueGradient, RoundedCornerShape(6.dp)
                        )
                        .clip(RoundedCornerShape(6.dp))
                        .focusable(false),
                    contentAlignment = Alignment.Center
                ) {
                    // Kept to one centered line because the pill is only 23dp tall.
                    Text(
                        text = stringResource(id = R.string.see_rating),
                        textAlign = TextAlign.Center,
                        color = DnevnikTheme.colors.dkWhiteConst,
                        style = DnevnikTheme.typography.regularDkCaption,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview() {
    // The preview uses a default-constructed state and a no-op click, wrapped in AppTheme like the
    // holder's content.
    val state = HighFiveRatingTopState()
    AppTheme {
        HighFiveRatingTop(
            data = state,
            mainClickAction = {},
        )
    }
}
