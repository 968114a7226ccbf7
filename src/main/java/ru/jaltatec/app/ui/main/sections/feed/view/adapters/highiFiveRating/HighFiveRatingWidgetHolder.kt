/*
 * Draws a fixed-size feed card that asks the user to high-five friends, hosted in a view-based
 * feed list. The holder stores the bound HighFiveRatingState in Compose state. Its content, set
 * once in init, reads that state, so each applyData call recomposes the card. A tap on the card
 * sends the bound state to the feed click listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highiFiveRating

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRatingState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

class HighFiveRatingWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRatingState>(viewBinding.root) {

    /**
     * This stays null until applyData runs, so a freshly created holder shows an empty container.
     */
    private val composeState = mutableStateOf<HighFiveRatingState?>(null)

    init {
        // The content is installed once, and later binds change only composeState.
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                // Inside apply, this is the bound state, which is the value the click lambda
                // passes to feedItemClick.
                composeState.value?.apply {
                    HighFiveRating(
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
     * Writing the state here is the only path by which new data reaches the card.
     */
    override fun applyData(data: HighFiveRatingState) {
        composeState.value = data
    }


}

/**
 * Stateless card that reports taps through mainClickAction. The layout is built entirely from
 * resources and theme values.
 */
@Composable
fun HighFiveRating(
    data: HighFiveRatingState,
    mainClickAction: () -> Unit
) {
    val rounding = RoundedCornerShape(12.dp)

    // Like the rating-top card, the clip comes before clickable so the ripple follows the 12dp
    // corners. The card is fixed at 146 by 140dp.
    Box(
        modifier = Modifier
            .width(146.dp)
            .height(140.dp)
            .clip(rounding)
            .clickable {
                mainClickAction()
            }
            .semantics {
                testTagsAsResourceId = true
            }
            .testTag("giveHighFiveRoot".asUiTestTag())
            .background(
                brush = DnevnikTheme.colors.dkDarkBlueGradient,
                shape = rounding,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The 112dp image is aligned bottom-end, then shifted 25dp right and 15dp down. The root
        // clip cuts off the part that overflows, so the artwork looks tucked under the corner.
        Image(
            painter = painterResource(id = R.drawable.hi_five_half_transparent),
            contentDescription = "",
            modifier = Modifier
                .size(112.dp)
                .align(Alignment.BottomEnd)
                .offset(
                    25.dp,
                    15.dp,
                ),
            contentScale = ContentScale.FillHeight,
        )

        // SpaceBetween places the title at the top and the caption at the bottom, with the Spacer
        // between them.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {

            // align overrides the Column's Start alignment for this title only. Two lines with an
            // ellipsis keep it from growing into the caption.
            Text(
                text = stringResource(id = R.string.high_five_your_friends),
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        top = 12.dp,
                        end = 12.dp,
                    )
                    .align(Alignment.CenterHorizontally)
                    .testTag("giveHighFiveText".asUiTestTag()),
                color = DnevnikTheme.colors.dkWhiteConst,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = DnevnikTheme.typography.boldDkText,
            )

            // This guarantees at least a 4dp gap when the texts use up nearly all the card's
            // height.
            Spacer(modifier = Modifier.height(4.dp))

            // The 70dp end padding keeps the caption off the right side, where the offset image
            // sits.
            Text(
                text = stringResource(id = R.string.find_out_who_high_five_you),
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        end = 70.dp,
                        bottom = 9.dp,
                    )
                    .testTag("giveHighFiveLabel".asUiTestTag()),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkCaption,
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    // Default-constructed state and a no-op click are enough for the preview.
    val state = HighFiveRatingState()

    AppTheme {
        HighFiveRating(data = state, mainClickAction = {})
    }
}
