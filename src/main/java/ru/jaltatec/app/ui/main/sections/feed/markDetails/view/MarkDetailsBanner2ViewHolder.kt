/*
 * Renders a promotional banner card in the feed by hosting Jetpack Compose inside a view-binding
 * layout. applyData puts BannerContent into the binding's compose container, wraps it in the root
 * view's context and AppTheme, and sends card taps to the feed click listener with the bound item.
 * BannerContent takes no item data; its only input is a click action, and it draws a title, a
 * gradient pill label and an image.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import ru.jaltatec.app.databinding.ItemMarkDetailsBannerBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsBannerItem2

/**
 * The binding's root becomes the item view handed to FeedItemHolder, and the listener is kept so
 * each bind can route taps.
 */
class MarkDetailsBanner2ViewHolder(
    val viewBinding: ItemMarkDetailsBannerBinding,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<MarkDetailsBannerItem2>(viewBinding.root) {
    override fun applyData(data: MarkDetailsBannerItem2) {
        // Each bind replaces the whole composition, so a recycled holder shows only the latest
        // item; a tap reports the bound item.
        viewBinding.marksDetailsBannersComposeContainer.setContent {
            // Composables inside that read LocalContext get the binding root's context.
            CompositionLocalProvider(LocalContext provides viewBinding.root.context) {
                AppTheme {
                    // The banner's look does not depend on the item; only the click lambda carries
                    // data.
                    BannerContent { feedItemClickListener.feedItemClick(data) }
                }
            }
        }
    }
}


@Composable
private fun BannerContent(
    mainClickAction: () -> Unit
) {
    // The card and the inner column clip share one shape object, so clipped content keeps the
    // card's 12dp corners.
    val cardShape = RoundedCornerShape(12.dp)
    Card(
        onClick = mainClickAction,
        modifier = Modifier
            .sizeIn(
                minHeight = 70.dp,
                maxWidth = dimensionResource(R.dimen.mark_details_banner_width)
            )
            .semantics(mergeDescendants = false) {
                testTagsAsResourceId = true
            }
            .testTag("itemMarkDetailsBannerRoot".asUiTestTag()),
        shape = cardShape,
        colors = CardDefaults.cardColors(
            containerColor = DnevnikTheme.colors.dkBackground
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        Column(
            modifier = Modifier
                .clip(cardShape)
                .padding(vertical = 6.dp, horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.mark_details_banner2_title),
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.regularDkCaption5
            )
            Row(
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.Start
            ) {
                // The background comes before the padding, so the gradient fills the padded pill;
                // with the order swapped the gradient would cover only the text bounds.
                Text(
                    text = stringResource(R.string.pro),
                    modifier = Modifier
                        .background(
                            shape = RoundedCornerShape(14.dp),
                            brush = DnevnikTheme.colors.dkButtonBlueGradient
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    style = DnevnikTheme.typography.boldDkCaption,
                    textAlign = TextAlign.Center
                )
                // The weighted spacer takes all leftover row width, pushing the 44dp image to the
                // end edge; bottom alignment lines up the image and pill bottoms.
                Spacer(modifier = Modifier.weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.mark_details_banner_reward_1),
                    contentDescription = "",
                    modifier = Modifier
                        .width(44.dp)
                )
            }
        }
    }
}

/**
 * The Russian locale makes the preview resolve the title and label from Russian string resources.
 */
@Preview(
    showBackground = true,
    locale = "ru"
)
@Composable
private fun Preview() {
    AppTheme {
        // A no-op click lets the card render without a listener or item.
        BannerContent(
            {}
        )

    }
}
