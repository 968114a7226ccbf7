/*
 * Draws the feed card that invites the user to see who leads the high-five rating, and binds it to
 * a feed list holder. The holder sets its Compose content once in its init block, and applyData
 * then only swaps the value of a snapshot state, so each new item recomposes the same tree instead
 * of building a new one. HighFiveRatingLeader is stateless: it takes the state and a click lambda,
 * and the holder wires that lambda to the feed click listener with the current item. Of the state,
 * only the isNewHighFive flag changes what is drawn.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highiFiveRating

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRatingLeaderState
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

class HighFiveRatingLeaderWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRatingLeaderState>(
    viewBinding.root
) {

    /**
     * Starts as null, so until the first applyData only the theme wrapper is composed. Every later
     * write is observed by the content set in init, which then redraws with the new item.
     */
    private val composeState = mutableStateOf<HighFiveRatingLeaderState?>(null)


    init {
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                // Reading composeState.value here subscribes the content to applyData writes. The
                // click lambda captures this state, and a rebind recomposes with a fresh lambda,
                // so a click reports the item now shown rather than an earlier one.
                composeState.value?.let { state ->
                    HighFiveRatingLeader(
                        data = state,
                        mainClickAction = {
                            feedItemClickListener.feedItemClick(state)
                        }
                    )
                }
            }
        }
    }

    override fun applyData(data: HighFiveRatingLeaderState) {
        composeState.value = data
    }
}

@Composable
fun HighFiveRatingLeader(
    data: HighFiveRatingLeaderState,
    mainClickAction: () -> Unit
) {
    val shape = RoundedCornerShape(12.dp)
    // clip comes before clickable and background, so the press indication and the gradient both
    // follow the 12dp corners of the fixed 146 by 140dp card.
    Box(
        modifier = Modifier
            .width(146.dp)
            .height(140.dp)
            .clip(shape)
            .clickable(onClick = mainClickAction)
            .semantics {
                testTagsAsResourceId = true
            }
            .testTag(asUiTestTag("leaderHighFiveRoot"))
            .background(
                DnevnikTheme.colors.dkDarkBlueGradient,
                shape
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Declared before the Column, so the heading and button are painted over it in the
        // bottom-right corner.
        Image(
            painter = painterResource(R.drawable.hands),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(top = 8.dp, end = 9.dp, bottom = 13.dp),
            contentScale = ContentScale.Fit
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                stringResource(R.string.somebody_lead_the_rating),
                modifier = Modifier
                    .padding(start = 12.dp, top = 12.dp, end = 40.dp)
                    .testTag(asUiTestTag("leaderHighFiveText")),
                color = DnevnikTheme.colors.dkWhiteConst,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
                style = DnevnikTheme.typography.boldDkText
            )

            // Full-width box with 12dp below it. BottomCenter centres the 122dp button, which
            // leaves (146 − 122) / 2 = 12dp on each side.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Has no click handler of its own, and focusable(false) keeps it from taking
                // focus, so taps and focus belong to the whole card. background already gets the
                // 6dp shape, so the clip after it only cuts content drawn later.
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
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = DnevnikTheme.typography.regularDkCaption
                    )
                }
                // The explicit == true check treats false, and null for a nullable flag, as no
                // dot. With 12dp end padding in the 146dp box, the 6dp dot spans x = 128 to 134dp,
                // which puts it at the top-right corner of the button (12 to 134dp).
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
    val state = HighFiveRatingLeaderState()
    AppTheme {
        HighFiveRatingLeader(data = state) { }
    }
}
