/*
 * Shows a fixed-size feed card for received high fives, made of a text column with the friend
 * count and label next to a hand image, and a rating pill in the lower part. The Compose content
 * is installed once in init, and each applyData only replaces the HighFiveRenewalReceivedState in
 * a Compose state slot, which recomposes the card. A tap anywhere on the card hands the bound
 * state to the feed click listener. The lower area is a weighted box that centres the pill in
 * whatever height the top row leaves free.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFiveRenewal

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRenewalReceivedState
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

class HighFiveRenewalReceivedWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRenewalReceivedState>(viewBinding.root) {

    /**
     * Null until the first applyData, so before then nothing but the theme wrapper is drawn.
     * Writing it recomposes the content that reads it.
     */
    private val composeState = mutableStateOf<HighFiveRenewalReceivedState?>(null)

    init {
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                composeState.value?.let {
                    HighFiveRenewalReceived(data = it) {
                        // The click lambda has no parameter, so this it is the state from let, and
                        // the listener receives the state currently drawn.
                        feedItemClickListener.feedItemClick(it)
                    }
                }
            }
        }
    }

    override fun applyData(data: HighFiveRenewalReceivedState) {
        composeState.value = data
    }
}

/***
 *  receivedHighFiveCount
 *  receivedHighFiveText
 *  receivedHighFiveRoot
 */
@Composable
fun HighFiveRenewalReceived(
    data: HighFiveRenewalReceivedState,
    mainClickAction: () -> Unit
){
    // clip comes before clickable, so the ripple respects the 12 dp corners. The semantics flag
    // lets UI automation tools see the test tags listed above as resource ids.
    Box(
        modifier = Modifier
            .width(146.dp)
            .height(140.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable {
                mainClickAction.invoke()
            }
            .semantics {
                testTagsAsResourceId = true
            }
            .testTag("receivedHighFiveRoot".asUiTestTag())
            .background(
                brush = DnevnikTheme.colors.dkDarkBlueGradient,
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // The Row has no weight, so the outer column measures it first at its natural height.
            // The weighted box below then gets whatever height is left.
            Row(
                modifier= Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the text column all the row width the image does not take: 146
                // − (55 + 6) = 85 dp.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {
                    Text(
                        text = stringResource(R.string.you_have_high_five),
                        modifier = Modifier
                            .padding(start = 10.dp, top = 10.dp)
                            .testTag("receivedHighFiveText".asUiTestTag()),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = DnevnikTheme.typography.boldDkText
                    )
                    // friendsCount is shown through toString, so 6 appears as "6".
                    Text(
                        text = data.friendsCount.toString(),
                        modifier = Modifier
                            .padding(start = 10.dp, top = 6.dp)
                            .testTag("receivedHighFiveCount".asUiTestTag()),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        style = DnevnikTheme.typography.boldDkTitle
                    )
                    // A null label shows as an empty string instead of "null".
                    Text(
                        text = data.friendsLabel ?: "",
                        modifier = Modifier
                            .padding(start = 10.dp),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        style = DnevnikTheme.typography.regularDkCaption
                    )
                }

                // Crop fills the whole 55 × 85 dp box and trims whatever of the drawable overflows
                // it, instead of leaving empty bars. With its 12 dp top padding the image is 97 dp
                // tall in the row.
                Image(
                    painter = painterResource(id = R.drawable.high_five_hand),
                    modifier = Modifier
                        .padding(top = 12.dp, end = 6.dp)
                        .width(55.dp)
                        .height(85.dp),
                    contentDescription = "",
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                )
            }

            // Takes the height left under the row and centres the pill in it. If the 97 dp image
            // is the tallest child of the row, 140 − 97 = 43 dp remain, so the 23 dp pill gets 10
            // dp above it and 10 dp below.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ){
                // Decoration only: the pill has no click handler and is not focusable, so taps on
                // it go to the card's clickable.
                Box(
                    modifier = Modifier
                        .width(122.dp)
                        .height(23.dp)
                        .background(DnevnikTheme.colors.dkButtonBlueGradient, RoundedCornerShape(6.dp))
                        .clip(RoundedCornerShape(6.dp))
                        .focusable(false),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.see_rating),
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

@Preview
@Composable
private fun Preview(){
    val state = HighFiveRenewalReceivedState(
        friendsCount = 6,
        friendsLabel = "друзей"
    )

    AppTheme {
        HighFiveRenewalReceived(state) {}
    }
}
