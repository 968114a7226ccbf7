/*
 * Shows a feed banner card inside a view-based list item by putting Compose content into the
 * holder's compose container. On each bind, applyData sets that content, supplies the binding's
 * context as LocalContext and wraps it in AppTheme. BannerContent then draws a title, a badge, the
 * person's avatar and a reward picture. Clicking the card passes the bound item to the feed click
 * listener. Glide loads the avatar, showing a placeholder while it loads and a letter avatar built
 * from the person's initials if loading fails.
 */
package ru.jaltatec.app.ui.main.sections.feed.markDetails.view

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import ru.jaltatec.app.core.getContext
import ru.jaltatec.app.databinding.ItemMarkDetailsBannerBinding
import ru.jaltatec.app.ui.main.sections.feed.markDetails.data.MarkDetailsBannerItem3
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import ru.jaltatec.app.R
import ru.jaltatec.core.networking.ContextPerson as Person
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * The holder keeps the binding and the click listener for its whole lifetime; only the data
 * changes between binds.
 */
class MarkDetailsBanner3ViewHolder(val viewBinding : ItemMarkDetailsBannerBinding,val feedItemClickListener: FeedItemClickListener) : FeedItemHolder<MarkDetailsBannerItem3>(viewBinding.root) {
    /**
     * setContent replaces the container's content on every bind, so a recycled holder draws the
     * new item. The click lambda captures this call's data, so a click always reports the item
     * bound most recently.
     */
    override fun applyData(data: MarkDetailsBannerItem3) {
        viewBinding.marksDetailsBannersComposeContainer.setContent {
            // The context obtained from the binding becomes LocalContext, and the avatar's error
            // drawable later reads it through LocalContext.current.
            CompositionLocalProvider(LocalContext provides viewBinding.getContext()) {
                AppTheme {
                    BannerContent(data){ feedItemClickListener.feedItemClick(data) }
                }
            }
        }
    }
}

/**
 * The opt-in is required because GlideImage, placeholder and CrossFade come from Glide's
 * experimental Compose API.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun BannerContent(
    item: MarkDetailsBannerItem3,
    mainClickAction: () -> Unit
) {
    // The same shape is used for the card and for the column clip, so the inner content stays
    // inside the rounded corners.
    val roundShape = RoundedCornerShape(12.dp)
    val cardElevation = 4.dp
    val pictureWidth = 43.dp
    val pictureHeight = 36.dp
    val avatarSize = 18.dp
    val horizontalPadding = 8.dp

    // The card is at least 70dp tall and no wider than the banner width dimension. Setting
    // testTagsAsResourceId exposes the test tag as a resource id for UI tests, and onClick makes
    // the whole card clickable.
    Card(
        modifier = Modifier
            .sizeIn(
                minHeight = 70.dp,
                maxWidth = dimensionResource(id = R.dimen.mark_details_banner_width)
            )
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .testTag("itemMarkDetailsBannerRoot".asUiTestTag()),
        onClick = mainClickAction,
        shape = roundShape,
        colors = CardDefaults.cardColors (
            containerColor = DnevnikTheme.colors.dkBackground,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = cardElevation)
    ) {
        // The content is inset 8dp horizontally and 6dp vertically, and the clip repeats the
        // card's 12dp corners.
        Column(
            modifier = Modifier
                .clip(shape = roundShape)
                .padding(horizontal = horizontalPadding, vertical = 6.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.mark_details_banner3_title),
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.regularDkCaption5,
            )

            // Bottom alignment lines up the lower edges of the badge, the avatar slot and the 36dp
            // picture.
            Row (
                modifier = Modifier,
                horizontalArrangement =  Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // The background comes before the padding, so the gradient pill covers the text
                // plus 8dp on each side and 4dp above and below.
                Text(
                    modifier = Modifier
                        .background(
                            brush = DnevnikTheme.colors.dkButtonBlueGradient,
                            shape = RoundedCornerShape(14.dp)
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    text = stringResource(R.string.pro),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    textAlign = TextAlign.Center,
                    style = DnevnikTheme.typography.boldDkCaption,
                )
                // The weighted spacer takes all the free width, which pushes the avatar and the
                // picture to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // The context is read here during composition because requestBuilderTransform is
                // not a composable lambda and cannot read LocalContext itself.
                val context = LocalContext.current
                // The avatar keeps its 18dp layout slot before the picture, but the offset draws
                // it 18dp to the right and 8dp higher. It therefore overlaps the first 18dp of the
                // 43dp picture, and zIndex 1 draws it above that later sibling. If the load fails,
                // circleCrop plus the error drawable show the initials on a gray circle.
                GlideImage(
                    modifier = Modifier
                        .size(avatarSize)
                        .offset(x = avatarSize, y = (-8).dp)
                        .clip(CircleShape)
                        .zIndex(1f)
                        .testTag("personImage".asUiTestTag()),
                    model = item.person.avatarUrl,
                    contentDescription = "",
                    contentScale = ContentScale.FillBounds,
                    loading = placeholder(R.drawable.avatar_placeholder),
                    transition = CrossFade,
                    requestBuilderTransform = {
                        it.circleCrop()
                            .error(
                                LetterAvatar.createAvatar(
                                    context = context,
                                    text = item.person.initials,
                                    color = ContextCompat.getColor(context, R.color.dk_wild_gray)
                                )
                            )
                    }
                )

                // The reward picture is a fixed 43 by 36dp drawable that does not depend on the
                // item.
                Image(
                    modifier = Modifier
                        .width(pictureWidth)
                        .height(pictureHeight),
                    painter = painterResource(
                        id = R.drawable.mark_details_banner_reward_2
                    ),
                    contentDescription = "",
                )
            }
        }

    }
}

@Preview
@Composable
private fun Preview() {
    // The preview wraps the banner in AppTheme and uses an empty click action.
    AppTheme {
        BannerContent(MarkDetailsBannerItem3(id = 0, person = Person(
            firstName = "Sample",
            lastName = "Student",
            avatarUrl = ""

        ))) {}
    }
}
