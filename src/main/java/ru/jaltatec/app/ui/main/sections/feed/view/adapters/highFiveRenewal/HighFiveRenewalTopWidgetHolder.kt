/*
 * Shows a fixed-size card built with Compose inside a view-based feed holder and passes taps on it
 * to the feed click listener. The holder installs the Compose content once, in its init block, and
 * keeps the bound item in a Compose mutable state. applyData only writes that state, so a rebind
 * recomposes the existing content instead of rebuilding views. HighFiveRenewalTop draws the card
 * itself: a gradient background, an image along the bottom, a headline, and a caption inside a
 * button-like box.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFiveRenewal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRenewalTopState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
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
import androidx.compose.ui.ExperimentalComposeUiApi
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

class HighFiveRenewalTopWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRenewalTopState>(viewBinding.root) {

    /**
     * This is snapshot state, so a write from applyData makes the content set in init recompose.
     * It stays null until the holder is first bound.
     */
    private val composeState: MutableState<HighFiveRenewalTopState?> = mutableStateOf(null)

    init {
        // This runs once per holder instance. A recycled holder keeps this composition and only
        // gets a new composeState value.
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                // While the state is null the container draws nothing. The click lambda captures
                // the state read in this composition, so it reports the item from the latest bind.
                composeState.value?.let { state ->
                    HighFiveRenewalTop(
                        data = state,
                        mainClickAction = {
                            feedItemClickListener.feedItemClick(state)
                        }
                    )
                }
            }
        }
    }

    /**
     * mutableStateOf uses structural equality by default, so assigning an item equal to the
     * current one triggers no recomposition.
     */
    override fun applyData(data: HighFiveRenewalTopState) {
        composeState.value = data
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun HighFiveRenewalTop(
    data: HighFiveRenewalTopState,
    mainClickAction: () -> Unit
) {
    // The same value sets the corner radius and the headline's start, top and end padding, so
    // changing it moves both.
    val dkRadiusSmall = 12.dp
    val shape = RoundedCornerShape(dkRadiusSmall)

    // The card is fixed at 146 by 140 dp. Because clip comes before clickable, the press ripple
    // stays inside the rounded corners. testTagsAsResourceId exposes the test tags below as
    // resource ids for UI automation.
    Box(
        modifier = Modifier
            .width(146.dp)
            .height(140.dp)
            .clip(shape)
            .clickable { mainClickAction() }
            .semantics { testTagsAsResourceId = true }
            .testTag("topHighFiveRoot".asUiTestTag())
            .background(
                brush = DnevnikTheme.colors.dkDarkBlueGradient,
                shape = shape
            ),
        contentAlignment = Alignment.TopStart
    )
    {
        // This is the first child of the Box, so it is drawn under the text and the button.
        // FillBounds stretches it to the full card width without keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.animals),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.FillBounds
        )
        // With only one child, SpaceBetween places the row at the top of the card.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // There is no bottom padding. Up to three lines fit, and any overflow ends in an
                // ellipsis.
                Text(
                    text = stringResource(R.string.find_out_who_get_more_hi_five),
                    modifier = Modifier
                        .padding(start = dkRadiusSmall, top = dkRadiusSmall, end = dkRadiusSmall)
                        .testTag("topHighFiveText".asUiTestTag()),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = DnevnikTheme.typography.boldDkText
                )
            }

        }

        // This second full-size layer only positions the button: it sits 12 dp above the card's
        // bottom edge, over the image.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = dkRadiusSmall),
            contentAlignment = Alignment.BottomCenter
        )
        {
            // This box has no click handler of its own. Taps on it pass to the card's clickable,
            // and focusable(false) adds no separate focus stop.
            Box(
                modifier = Modifier
                    .width(122.dp)
                    .height(23.dp)
                    .background(
                        brush = DnevnikTheme.colors.dkButtonBlueGradient,
                        shape = RoundedCornerShape(6.dp)
                    )
                    .clip(RoundedCornerShape(6.dp))
                    .focusable(false),
                contentAlignment = Alignment.Center
            ) {
                // Overflow is not set, so text longer than one line is clipped at the box edge
                // rather than ellipsized.
                Text(
                    text = stringResource(R.string.see_rating),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = DnevnikTheme.typography.regularDkCaption
                )
            }
        }

    }
}

/**
 * The preview draws the card with a default-constructed state and a no-op click, wrapped in
 * AppTheme the same way the holder does.
 */
@Preview
@Composable
private fun Preview() {
    val state = HighFiveRenewalTopState()
    AppTheme {
        HighFiveRenewalTop(data = state, mainClickAction = {})
    }
}
