/*
 * Shows a mark-details banner as one item in a feed: the holder takes an XML view binding and, on
 * each bind, fills its Compose container with BannerContent for the given item. BannerContent
 * draws a clickable card with a title, a "pro" badge and a row ending in the person's avatar
 * overlapping a fixed image. A tap on the card goes back through the holder to the
 * FeedItemClickListener with the bound item. The preview renders the same card in AppTheme with a
 * default person.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsBannerItem1
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import androidx.compose.runtime.CompositionLocalProvider
import ru.jaltatec.app.databinding.ItemMarkDetailsBannerBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener

class MarkDetailsBanner1ViewHolder(
    val viewBinding: ItemMarkDetailsBannerBinding,
    val feedItemClickListener: FeedItemClickListener
) : FeedItemHolder<MarkDetailsBannerItem1>(viewBinding.root) {
    override fun applyData(data: MarkDetailsBannerItem1) {
        // Each bind replaces the whole composition, so a recycled holder shows only the latest
        // item; a tap reports the bound item.
        viewBinding.marksDetailsBannersComposeContainer.setContent {
            // Sets LocalContext to the binding root's context; BannerContent reads it to build the
            // letter avatar and to resolve its color.
            CompositionLocalProvider(LocalContext provides viewBinding.root.context) {
                AppTheme {
                    // The lambda captures this bind's data, so the listener gets the item the card
                    // was last bound with.
                    BannerContent(data) { feedItemClickListener.feedItemClick(data) }
                }
            }
        }
    }
}


/**
 * The whole card is the click target. Its width is capped by the mark_details_banner_width
 * dimension, and its height starts at 70dp and grows with its content.
 */
@Composable
fun BannerContent(item: MarkDetailsBannerItem1, mainClickAction: () -> Unit) {
    // One shape serves both the Card and the inner Column's clip, so the content is cut to the
    // same 12dp corners as the card.
    val shape = RoundedCornerShape(12.dp)
    Card(
        shape = shape,
        onClick = mainClickAction,
        modifier = Modifier
            .sizeIn(minHeight = 70.dp, maxWidth = dimensionResource(R.dimen.mark_details_banner_width))
            .semantics {
                // Makes the test tags below visible as resource ids, so UI tests that look up
                // views by resource id can find this card and the avatar.
                testTagsAsResourceId = true
            }
            .testTag("itemMarkDetailsBannerRoot".asUiTestTag()),
        colors = CardDefaults.cardColors(containerColor = DnevnikTheme.colors.dkBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Column(
            modifier = Modifier
                .clip(shape)
                .padding(horizontal = 8.dp, vertical = 6.dp)
        ) {
            Text(
                text = stringResource(id = R.string.mark_details_banner1_title),
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.regularDkCaption5
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Bottom alignment keeps the padded badge and the 24dp images on one baseline even
            // when their heights differ.
            Row(
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = stringResource(id = R.string.pro),
                    modifier = Modifier
                        .background(DnevnikTheme.colors.dkButtonBlueGradient, RoundedCornerShape(14.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    textAlign = TextAlign.Center,
                    style = DnevnikTheme.typography.boldDkCaption
                )

                // Weighted spacer takes all the free width, pinning the badge to the start and the
                // two images to the end.
                Spacer(modifier = Modifier.weight(1f))

                val context = LocalContext.current
                // The avatar is drawn 6dp to the right of its layout slot without changing the
                // row's layout. Both images are 24dp, so the avatar covers 6dp of the image after
                // it. zIndex(1f) draws the avatar on top, which a later sibling would otherwise
                // be.
                GlideImage(
                    model = item.person.avatarUrl,
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .size(24.dp)
                        .offset(x = 6.dp)
                        .clip(CircleShape)
                        .zIndex(1f)
                        .testTag("personImage".asUiTestTag()),
                    loading = placeholder(R.drawable.avatar_placeholder),
                    transition = CrossFade
                ) {
                    // Falls back to a letter avatar built from the person's initials
                    it.circleCrop().error(
                        LetterAvatar.createAvatar(
                            context, item.person.initials,
                            color = ContextCompat.getColor(context, R.color.dk_wild_gray)
                        )
                    )
                }

                // Fixed trailing image, sitting last in the row and partly covered by the avatar.
                Image(
                    painter = painterResource(id = R.drawable.zebra),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    AppTheme {
        // Uses a default-constructed ContextPerson, so the avatar shows whatever the load and
        // fallback paths produce for its default fields.
        BannerContent(MarkDetailsBannerItem1(ContextPerson())) {}
    }
}
