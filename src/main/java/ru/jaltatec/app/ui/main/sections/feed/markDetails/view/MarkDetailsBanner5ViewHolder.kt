/*
 * Shows a fixed banner as an item of the mark details feed and reports taps on it. The view holder
 * hosts Compose content in its binding's container and passes BannerContent a click lambda that
 * sends the bound item to the listener. The item is used only as the click payload. The title and
 * picture come from resources, so every instance looks the same.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import ru.jaltatec.app.core.context
import ru.jaltatec.app.databinding.ItemMarkDetailsBannerBinding
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsBannerItem5
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

class MarkDetailsBanner5ViewHolder(
    val viewBinding: ItemMarkDetailsBannerBinding,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<MarkDetailsBannerItem5>(viewBinding.root) {

    /**
     * Each bind calls setContent again and replaces the previous composition, so the click lambda
     * always holds the item bound last. The binding's context is provided as LocalContext so that
     * resources and the theme inside resolve against it.
     */
    override fun applyData(data: MarkDetailsBannerItem5) = with(viewBinding) {
        marksDetailsBannersComposeContainer.setContent {
            CompositionLocalProvider(LocalContext provides viewBinding.context) {
                AppTheme {
                    BannerContent {
                        feedItemClickListener.feedItemClick(data)
                    }
                }
            }
        }
    }
}

@Composable
private fun BannerContent(mainClickAction: () -> Unit) {
    // Min and max height are both 70dp, so the card is 70dp tall when the parent allows it, and
    // its width grows only up to the banner width dimension. Test tags are exposed as resource ids
    // so UI tests can find the root by this tag.
    Card(
        modifier = Modifier
            .sizeIn(
                minHeight = 70.dp,
                maxWidth = dimensionResource(id = R.dimen.mark_details_banner_width),
                maxHeight = 70.dp,
            )
            .semantics { this.testTagsAsResourceId = true }
            .testTag(asUiTestTag("itemMarkDetailsBannerRoot")),
        onClick = mainClickAction,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = DnevnikTheme.colors.dkBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    ) {
        // The background comes before fillMaxSize, yet it still covers the whole card, because it
        // draws at the size the rest of the chain measures. Padding comes last, so it insets only
        // the children and not the gradient.
        Box(
            modifier = Modifier
                .background(
                    DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(12.dp),
                )
                .fillMaxSize()
                .clip(RoundedCornerShape(12.dp))
                .padding(horizontal = 6.dp, vertical = 8.dp),
        ) {
            // The 16dp end padding keeps the title away from the right edge, where the 35dp reward
            // image sits at the bottom.
            Text(
                modifier = Modifier.padding(end = 16.dp),
                text = stringResource(id = R.string.mark_details_banner5_title),
                color = DnevnikTheme.colors.dkWhiteConst,
                style = DnevnikTheme.typography.regularDkCaption5,
            )

            Image(
                painter = painterResource(id = R.drawable.mark_details_banner_reward_4),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(35.dp)
            )
        }
    }
}

@Composable
@Preview
private fun Preview() {
    AppTheme {
        // Uses a no-op click, so the banner renders with no listener or item.
        BannerContent(
            mainClickAction = {},
        )
    }
}
