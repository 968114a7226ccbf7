/*
 * Draws a feed card with a blurred star backdrop, a title, a caption and a large hand image on a
 * rounded gradient tile. The holder sets its Compose content once, and each applyData call swaps
 * the value in a state object, which recomposes HighFive. A tap anywhere on the card goes to
 * feedItemClick with the bound state. The title and caption come from string resources.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.highFive

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedHighFiveBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.high_five.data.HighFiveState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

class HighFiveWidgetHolder(
    val viewBinding: ItemFeedHighFiveBinding,
    private val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<HighFiveState>(viewBinding.root) {

    /**
     * Null until the first bind; until then the theme renders no card.
     */
    private val composeState = mutableStateOf<HighFiveState?>(null)

    init {
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                composeState.value?.let {
                    // The click lambda forwards the state held at the current recomposition, so a
                    // rebound holder reports its new item.
                    HighFive(
                        data = it,
                        mainClickAction = { feedItemClickListener.feedItemClick(it) }
                    )
                }
            }
        }
    }

    /**
     * Only updates the state; the composition created in init redraws itself.
     */
    override fun applyData(data: HighFiveState) {
        composeState.value = data
    }
}

@Composable
fun HighFive(
    data: HighFiveState,
    mainClickAction: () -> Unit
) {
    // Shared by the clip and the background, so the gradient, the ripple and the backdrop all end
    // at the same 12 dp corners.
    val shape = RoundedCornerShape(12.dp)
    Box(
        modifier = Modifier
            .width(146.dp)
            .height(140.dp)
            .clip(shape)
            .clickable { mainClickAction() }
            .semantics {
                testTagsAsResourceId = true
            }
            .testTag(asUiTestTag("giveHighFiveRoot"))
            .background(
                shape = shape,
                brush = DnevnikTheme.colors.dkDarkBlueGradient
            )
    ) {
        // Larger than the 146 by 140 dp card and aligned to the bottom end, so its left edge
        // starts at 146 − 162 = −16 dp; the 35 dp shift moves it to 19 dp, and the card's clip
        // crops everything outside.
        Image(
            painter = painterResource(id = R.drawable.background_stars),
            contentDescription = "",
            modifier = Modifier
                .alpha(0.6f)
                .blur(4.dp)
                .width(162.dp)
                .height(234.dp)
                .offset(35.dp, 20.dp)
                .align(Alignment.BottomEnd),
            contentScale = ContentScale.FillBounds
        )
        // SpaceBetween keeps the title at the top and pushes the caption row to the bottom; the 4
        // dp Spacer keeps a minimum gap when the texts are tall.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp)
                    .align(alignment = Alignment.CenterHorizontally)
                    .testTag(asUiTestTag("giveHighFiveText")),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.boldDkText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                text = stringResource(id = R.string.high_five_your_friends)
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Both children take weight(1f), so the label and the hand each get half of the 146 dp
            // width, 73 dp apiece.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 12.dp)
                        .testTag(asUiTestTag("giveHighFiveLabel")),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.regularDkCaption,
                    text = stringResource(R.string.find_out_who_high_five_you),
                )
                // The 12 dp offset moves the drawn hand down without changing the layout, so part
                // of it can fall below the card, where the clip cuts it off.
                Image(
                    painter = painterResource(id = R.drawable.high_five_hand),
                    contentDescription = "",
                    modifier = Modifier
                        .weight(1f)
                        .height(100.dp)
                        .width(64.dp)
                        .offset(0.dp, 12.dp),
                    contentScale = ContentScale.FillHeight
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    val previewState = HighFiveState()
    AppTheme {
        HighFive(previewState) {}
    }
}
