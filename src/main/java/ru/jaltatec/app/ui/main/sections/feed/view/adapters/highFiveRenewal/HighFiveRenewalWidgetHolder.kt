/*
 * Puts a fixed-size Compose card into a feed holder and reports taps on it to the feed click
 * listener. It follows the same pattern as the top widget holder: content is set once in init, and
 * each bind writes the new HighFiveRenewalState into a Compose mutable state that drives
 * recomposition. HighFiveRenewal layers two images at the top of a gradient card and pins a
 * headline and a caption to the bottom.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFiveRenewal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveRenewalState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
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

class HighFiveRenewalWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveRenewalState>(viewBinding.root) {

    /**
     * This stays null until the first applyData. The composition set in init reads it, so a write
     * here updates the card.
     */
    private val composeState: MutableState<HighFiveRenewalState?> = mutableStateOf(null)

    init {
        // This is called once per holder. Bindings after that only change composeState and never
        // call setContent again.
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                // While the holder is unbound nothing is drawn. A click sends the exact state
                // object this composition was built from.
                composeState.value?.let { state ->
                    HighFiveRenewal(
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
     * This is the only write to composeState. An equal value does not cause recomposition, because
     * mutableStateOf uses structural equality by default.
     */
    override fun applyData(data: HighFiveRenewalState) {
        composeState.value = data
    }
}

@Composable
fun HighFiveRenewal(data: HighFiveRenewalState, mainClickAction: () -> Unit) {
    // The card is 146 by 140 dp. Clip comes before clickable so the ripple follows the 12 dp
    // corners, and the background repeats the same shape.
    Box(modifier = Modifier
        .width(146.dp)
        .height(140.dp)
        .clip(RoundedCornerShape(12.dp))
        .clickable { mainClickAction() }
        .semantics {
            testTagsAsResourceId = true
        }
        .testTag("giveHighFiveRenewalRoot".asUiTestTag())
        .background(DnevnikTheme.colors.dkDarkBlueGradient, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.TopStart) {
        // Both images are aligned TopCenter, so they overlap. This one is declared first and is
        // drawn underneath.
        Image(
            painter = painterResource(R.drawable.hi_five_half_transparent),
            contentDescription = "",
            modifier = Modifier
                .size(100.dp)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillHeight
        )

        // The 5 dp top padding moves this image down slightly. With FillHeight, its 65 dp height
        // decides the scale.
        Image(
            painter = painterResource(R.drawable.animals_2),
            contentDescription = "",
            modifier = Modifier
                .padding(top = 5.dp)
                .width(114.dp)
                .height(65.dp)
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillHeight
        )

        // Bottom arrangement pushes both texts to the lower edge, where they sit over any part of
        // the images that reaches that far.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // The headline allows two lines and ends in an ellipsis. Its 12 dp top padding only
            // matters if the text grows tall enough to reach the images.
            Text(
                text = stringResource(R.string.high_five_1),
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp, top = 12.dp)
                    .align(Alignment.Start)
                    .testTag("giveHighFiveText".asUiTestTag()),
                style = DnevnikTheme.typography.boldDkText,
                color = DnevnikTheme.colors.dkWhiteConst,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )

            // This spacer adds a fixed 4 dp between the headline and the caption, on top of their
            // paddings.
            Spacer(modifier = Modifier.height(4.dp))

            // The caption sets no maxLines, so a long string adds lines and pushes the headline
            // up. The 10 dp bottom padding keeps it off the card edge.
            Text(
                text = stringResource(R.string.to_someone_you_want_to_support),
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp, bottom = 10.dp)
                    .testTag("giveHighFiveLabel".asUiTestTag()),
                style = DnevnikTheme.typography.regularDkCaption,
                color = DnevnikTheme.colors.dkWhiteConst,
            )
        }
    }

}

/**
 * The preview shows the card with a default state and an empty click handler, inside AppTheme as
 * the holder renders it.
 */
@Composable
@Preview
private fun Preview() {
    val state = HighFiveRenewalState()
    AppTheme {
        HighFiveRenewal(state) {

        }
    }
}
