/*
 * Shows a fixed promotional banner as a feed item. The view holder hosts Compose content inside a
 * view-based list row. Each bind runs applyData, which calls setContent on the container. That
 * content wraps BannerContent in the app theme, so the banner looks the same for every item. The
 * bound item is used only in the click handler, which hands it back to the feed listener. The
 * private preview renders the same composable with a no-op click.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.databinding.ItemMarkDetailsBannerBinding
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsBannerItem4
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

class MarkDetailsBanner4ViewHolder(
    val viewBinding: ItemMarkDetailsBannerBinding,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<MarkDetailsBannerItem4>(viewBinding.root) {
    /**
     * setContent replaces whatever the container showed from an earlier bind, so a recycled holder
     * never keeps stale banner content. The click lambda captures this call's data, so a click
     * always reports the item from the most recent bind.
     */
    override fun applyData(data: MarkDetailsBannerItem4) {
        with(viewBinding) {
            marksDetailsBannersComposeContainer.setContent {
                // stringResource, painterResource and dimensionResource read LocalContext.
                // Overriding it here makes them resolve against the context returned by
                // getContext() rather than the ComposeView's own.
                CompositionLocalProvider(LocalContext provides getContext()) {
                    AppTheme {
                        BannerContent(
                            mainClickAction = {
                                feedItemClickListener.feedItemClick(data)
                            }
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun BannerContent(mainClickAction: () -> Unit) {
    val cornerRadius = 12.dp

    // The same shape is given to the Card and to the Column's clip below, so the inner content is
    // cut to the card's rounded corners.
    val cardShape: Shape = RoundedCornerShape(cornerRadius)
    val cardColors = CardDefaults.cardColors(
        containerColor = DnevnikTheme.colors.dkBackground
    )
    val cardElevation = CardDefaults.cardElevation(defaultElevation = 4.dp)

    // sizeIn keeps the card at least 70dp tall and caps its width at the dimension resource,
    // without forcing an exact size. testTagsAsResourceId exposes the test tag below as a resource
    // id to view-based UI test tools.
    Card(
        modifier = Modifier
            .sizeIn(
                minHeight = 70.dp,
                maxWidth = dimensionResource(id = R.dimen.mark_details_banner_width)
            )
            .semantics { testTagsAsResourceId = true }
            .testTag("itemMarkDetailsBannerRoot".asUiTestTag()),
        enabled = true,
        onClick = mainClickAction,
        shape = cardShape,
        colors = cardColors,
        elevation = cardElevation
    ) {
        // Start padding of 6dp and top padding of 8dp, with no end or bottom padding, let the row
        // below reach the card's right and bottom edges.
        Column(
            modifier = Modifier
                .clip(cardShape)
                .padding(start = 6.dp, top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.mark_details_banner4_title),
                modifier = Modifier.padding(end = 8.dp),
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.regularDkCaption5
            )

            // Bottom alignment lines the badge up with the image's lower edge. The weighted Spacer
            // takes all leftover width, which pushes the 82dp image to the far end.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,
            ) {
                val proRoundShape = RoundedCornerShape(14.dp)
                // Modifier order matters here. The first padding adds a 6dp gap outside the badge.
                // The background then paints a rounded pill, and the last padding insets the text
                // inside it. Swapping them would colour the outer gap as well.
                Text(
                    modifier = Modifier
                        .padding(bottom = 6.dp)
                        .background(
                            shape = proRoundShape,
                            brush = DnevnikTheme.colors.dkButtonBlueGradient
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    text = stringResource(R.string.pro),
                    textAlign = TextAlign.Center,
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.boldDkCaption
                )

                Spacer(modifier = Modifier.weight(1f))

                Image(
                    modifier = Modifier.width(82.dp),
                    painter = painterResource(id = R.drawable.mark_details_banner_reward_3),
                    contentDescription = ""
                )
            }
        }
    }
}

/**
 * BannerContent takes only a click lambda, so the preview needs no view binding or listener.
 */
@Preview
@Composable
private fun Preview() {
    AppTheme {
        Box(modifier = Modifier) {
            BannerContent { }
        }
    }
}
