/*
 * Shows a fixed-size feed card announcing a rating leader, drawn with Jetpack Compose inside a
 * view-based feed item holder. The holder sets its Compose content once, when it is constructed,
 * and keeps a Compose state slot. Each applyData call writes the new HighFiveRenewalLeaderState
 * into that slot, which recomposes the card without calling setContent again.
 * HighFiveRenewalLeader draws a gradient rounded card with an image, a message at the top and a
 * pill at the bottom, plus a red dot that appears only when the state marks the high five as new.
 * A tap anywhere on the card passes the bound state to the feed click listener.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFiveRenewal

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRenewalLeaderState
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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

class HighFiveRenewalLeaderWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRenewalLeaderState>(viewBinding.root) {

    /**
     * Holds the state last passed to applyData. It starts null, so until the first applyData the
     * content draws only the empty theme wrapper. The content reads value inside setContent, so
     * every later write triggers a recomposition.
     */
    private val composeState = mutableStateOf<HighFiveRenewalLeaderState?>(null)

    init {
        // Runs once per holder, so binding a recycled holder to new data needs only a state write,
        // not new content.
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                composeState.value?.let {
                    HighFiveRenewalLeader(data = it) {
                        // The click lambda takes no parameter, so this it is the state from let:
                        // the listener receives the exact object that was drawn when the tap
                        // happened.
                        feedItemClickListener.feedItemClick(it)
                    }
                }
            }
        }
    }

    override fun applyData(data: HighFiveRenewalLeaderState) {
        composeState.value = data
    }
}

@Composable
fun HighFiveRenewalLeader(
    data: HighFiveRenewalLeaderState,
    mainClickAction: () -> Unit,
) {
    // Modifier order matters here: clip comes before clickable, so the press ripple stays inside
    // the 12 dp rounded corners, and the background reuses the same shape. testTagsAsResourceId
    // exposes the test tags below to UI automation tools as resource ids.
    Box(
        modifier = Modifier
            .width(146.dp)
            .height(140.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable { mainClickAction() }
            .semantics { testTagsAsResourceId = true }
            .testTag("leaderHighFiveRoot".asUiTestTag())
            .background(
                brush = DnevnikTheme.colors.dkDarkBlueGradient,
                shape = RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Drawn first, so the text column paints on top of it wherever they overlap. It sits in
        // the bottom-right corner, 9 dp from the right edge and 13 dp from the bottom.
        Image(
            painter = painterResource(id = R.drawable.hands),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(top = 8.dp, end = 9.dp, bottom = 13.dp),
            contentScale = ContentScale.Fit
        )
        // SpaceBetween pushes the message to the top and the pill row to the bottom of the 140 dp
        // card.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            // With 12 dp start padding and 40 dp end padding the text gets 146 − 12 − 40 = 94 dp
            // of width; anything past 5 lines ends in an ellipsis.
            Text(
                text = stringResource(R.string.somebody_lead_the_rating),
                modifier = Modifier
                    .padding(start = 12.dp, top = 12.dp, end = 40.dp)
                    .testTag("leaderHighFiveText".asUiTestTag()),
                color = DnevnikTheme.colors.dkWhiteConst,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                style = DnevnikTheme.typography.boldDkText
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // The 122 dp pill is centred in the 146 dp card, which leaves (146 − 122) / 2 = 12
                // dp on each side. It has no click handler and is not focusable, so a tap on it
                // reaches the card's clickable.
                Box(
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .width(122.dp)
                        .height(23.dp)
                        .background(
                            DnevnikTheme.colors.dkButtonBlueGradient, RoundedCornerShape(6.dp)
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
                // Only an explicit true shows the dot; false hides it, and so would null if the
                // field allows one. The 12 dp end padding lines the dot's right edge up with the
                // pill's right edge at 134 dp. TopEnd places the dot at the top of the 24 dp box,
                // 1 dp above the pill, so it straddles the pill's top-right corner.
                if (data.isNewHighFive == true) {
                    Box(
                        modifier = Modifier
                            .padding(end = 12.dp)
                            .size(6.dp)
                            .clip(CircleShape)
                            .background(DnevnikTheme.colors.dkDefaultRed)
                            .align(Alignment.TopEnd)
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Built with the default constructor, so the preview shows whatever the defaults produce,
    // including whether the dot appears.
    val state = HighFiveRenewalLeaderState()
    AppTheme {
        HighFiveRenewalLeader(data = state, mainClickAction = {  })
    }
}
