/*
 * Draws the feed card that tells the user how many friends gave them high fives and offers to open
 * the rating, and binds the card to a feed list holder. The holder sets its Compose content once
 * in init, and applyData only swaps a snapshot state value, so rebinding recomposes the same tree.
 * A click sends the shown item to the feed click listener. HighFiveReceived splits the card into a
 * top row of text beside a hand image and a bottom area holding a button label, with no new-item
 * dot.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highiFiveRating

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRatingReceivedState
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

class HighFiveRatingReceivedWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRatingReceivedState>(
    viewBinding.root
) {

    /**
     * Null until applyData first runs, and until then only the theme wrapper is composed.
     */
    private val composeState = mutableStateOf<HighFiveRatingReceivedState?>(null)


    init {
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                // This read subscribes the content to state writes. The click lambda captures the
                // state, so after a rebind it reports the item now shown.
                composeState.value?.let { state ->
                    HighFiveReceived(
                        data = state,
                        mainClickAction = {
                            feedItemClickListener.feedItemClick(state)
                        }
                    )
                }
            }
        }
    }

    override fun applyData(data: HighFiveRatingReceivedState) {
        composeState.value = data
    }
}

@Composable
fun HighFiveReceived(
    data: HighFiveRatingReceivedState,
    mainClickAction: () -> Unit,
) {
    val rootShape = RoundedCornerShape(12.dp)
    // clip comes before clickable and background, so the press indication and the gradient both
    // follow the 12dp corners.
    Box(
        modifier = Modifier
            .width(146.dp)
            .height(140.dp)
            .clip(rootShape)
            .clickable(onClick = mainClickAction)
            .semantics {
                testTagsAsResourceId = true
            }
            .testTag("receivedHighFiveRoot".asUiTestTag())
            .background(DnevnikTheme.colors.dkDarkBlueGradient, rootShape)
    ) {
        // Under SpaceBetween, the row takes its natural height and the weighted bottom box gets
        // all that is left.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column whatever row width the image does not use. The
                // image takes its fixed 55dp plus 6dp end padding, so in the 146dp card the column
                // gets 146 − 61 = 85dp.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(R.string.you_have_high_five),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        modifier = Modifier
                            .padding(start = 10.dp, top = 10.dp)
                            .testTag("receivedHighFiveText".asUiTestTag()),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = DnevnikTheme.typography.boldDkText,
                    )
                    Text(
                        text = data.friendsCount.toString(),
                        modifier = Modifier
                            .padding(start = 10.dp, top = 6.dp)
                            .testTag("receivedHighFiveCount".asUiTestTag()),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        style = DnevnikTheme.typography.boldDkTitle,

                        )
                    // orEmpty turns a null label into an empty string.
                    Text(
                        text = data.friendsLabel.orEmpty(),
                        modifier = Modifier
                            .padding(start = 10.dp),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        style = DnevnikTheme.typography.regularDkCaption,
                    )
                }
                // Crop scales the hand to fill 55 by 85dp and cuts the overflow around the centre.
                // With its 12dp top padding, the image takes 97dp of height.
                Image(
                    modifier = Modifier
                        .padding(
                            top = 12.dp,
                            end = 6.dp
                        )
                        .width(55.dp)
                        .height(85.dp),

                    painter = painterResource(R.drawable.high_five_hand),
                    contentDescription = "",
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )

            }
            // weight(1f) with fillMaxSize fills the height left under the row and centres the
            // button in it. If the image's 97dp is the tallest part of the row, the box gets 140 −
            // 97 = 43dp, and the 23dp button sits 10dp from each edge.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {

                // Neither clickable nor focusable, so taps and focus belong to the whole card.
                // background already uses the 6dp shape, so the clip after it only cuts content
                // drawn later.
                Box(
                    modifier = Modifier
                        .width(122.dp)
                        .height(23.dp)
                        .background(
                            brush = DnevnikTheme.colors.dkButtonBlueGradient,
                            RoundedCornerShape(6.dp)
                        )
                        .clip(RoundedCornerShape(6.dp))
                        .focusable(false),
                    contentAlignment = Alignment.Center
                ) {

                    Text(
                        text = stringResource(R.string.see_rating),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        style = DnevnikTheme.typography.regularDkCaption,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    val state = HighFiveRatingReceivedState(
        friendsCount = 6,
        friendsLabel = "друзей"
    )
    AppTheme {
        HighFiveReceived(
            data = state,
            mainClickAction = {},
        )
    }
}
