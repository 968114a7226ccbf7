/*
 * Renders the upgraded-gift picking screen: a toolbar, a two-column scrolling grid and a button
 * pinned to the bottom. The grid opens with a full-width header that shows the receiver's avatar
 * over confetti and a greeting with the receiver's name. Below the header come either the gift
 * cards or, while the list is empty and loading, shimmer placeholders. All data is hoisted: the
 * gift list, the selection and the loading flag come from the caller, and clicks go back only as
 * PickUpgradedGiftScreenEvent values through pushEvent. A tapped card is therefore highlighted
 * only after the caller passes it back as selectedGift.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.shimmerLoading
import ru.jaltatec.core_ui.composeComponents.AppMainToolbar
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.HorizontalDivider
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.gifts.R
import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.data.UpgradedGift
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.PickUpgradedGiftScreenEvent

/**
 * loadingInProgress is nullable and only true counts as loading. An empty list with null or false
 * shows just the header, with no placeholders and no button. paddingValues supplies only the
 * bottom inset that the grid adds to its own padding.
 */
@Composable
fun UpgradedGiftsScreen(
    gifts: List<UpgradedGift>,
    selectedReceiver: Person?,
    selectedGift: UpgradedGift?,
    loadingInProgress: Boolean?,
    pushEvent: (PickUpgradedGiftScreenEvent) -> Unit,
    paddingValues: PaddingValues,
    onBackPressed: () -> Unit
) {
    // Re-created whenever selectedReceiver changes, so the avatar shows the same receiver as the
    // title below.
    var mSelectedReceiver by remember(selectedReceiver) { mutableStateOf(selectedReceiver) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DnevnikTheme.colors.dkDarkGray)
            .semantics {
                // Lets UI automation find the testTag values set below (packGiftButton,
                // userAvatar, mainTitle) as resource ids.
                testTagsAsResourceId = true
            }
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppMainToolbar(
                title = stringResource(R.string.gifts),
                onNavigationIconClick = onBackPressed,
                containerColor = DnevnikTheme.colors.dkTransparent,
                contentColor = DnevnikTheme.colors.dkWhiteConst,
                iconTint = DnevnikTheme.colors.dkWildGray
            )

            HorizontalDivider(color = DnevnikTheme.colors.dkTransparentWhiteConst10)

            // weight(1f) gives the grid whatever height is left under the toolbar and divider, so
            // it scrolls inside that space. The bottom padding adds 80dp to the caller's inset so
            // the last row can scroll up past the button that overlays the bottom of the screen.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = paddingValues.calculateBottomPadding() + 80.dp
                ),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
            ) {
                // Spanning both columns puts the header alone on the first row, so the gifts start
                // in pairs beneath it.
                item(span = { GridItemSpan(2) }) {

                    SenderSection(
                        mSelectedReceiver = mSelectedReceiver,
                        selectedReceiver = selectedReceiver
                    )
                }


                if (gifts.isNotEmpty()) {
                    // Each card is compared with selectedGift using equals. A tap only sends
                    // GiftSelected and changes no local state.
                    items(gifts) { gift ->
                        UpgradedGiftWidget(
                            gift = gift,
                            isSelected = gift == selectedGift,
                            onClick = {
                                pushEvent(PickUpgradedGiftScreenEvent.GiftSelected(gift))
                            }
                        )
                    }
                } else {
                    if (loadingInProgress == true) {
                        // The range 0..10 yields 11 placeholders, which in two columns fill five
                        // full rows and leave a single cell on a sixth.
                        items((0..10).toList()) {
                            GiftSkeleton()
                        }
                    }
                }
            }
        }

        // The button sits in the outer Box, aligned to the bottom centre above the grid, and is
        // padded clear of the navigation bar. It appears only once gifts exist and stays disabled
        // until selectedGift is non-null. A tap sends AddMessage with no gift attached.
        if (gifts.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .align(Alignment.BottomCenter)
            ) {
                DkGradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .testTag(asUiTestTag("packGiftButton")),
                    text = stringResource(R.string.pack_gift),
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(16.dp),
                    onClick = { pushEvent(PickUpgradedGiftScreenEvent.AddMessage) },
                    enabled = selectedGift != null
                )
            }
        }
    }
}

/**
 * Loads the receiver's image URL with Glide, cropped to a circle, and shows avatar_placeholder
 * while loading. If the request fails, Glide shows a LetterAvatar built from the image's stub and
 * backgroundColor. Either value falls back to an empty string when the person or image is null.
 */
@Composable
private fun PersonAvatar(person: Person?) {
    val context = LocalContext.current
    val url = person?.image?.url

    GlideImage(
        model = url,
        contentDescription = "",
        modifier = Modifier
            .padding(top = 24.dp)
            .size(82.dp)
            .clip(CircleShape)
            .testTag(asUiTestTag("userAvatar")),
        contentScale = ContentScale.FillBounds,
        loading = placeholder(R.drawable.avatar_placeholder),
        transition = CrossFade,
        requestBuilderTransform = {
            val builder = it.circleCrop()
            val stub = person?.image?.stub ?: ""
            val backgroundColor = person?.image?.backgroundColor ?: ""
            builder.error(
                LetterAvatar.createAvatar(
                    name = stub,
                    context = context,
                    backgroundColor = backgroundColor
                )
            )
        }
    )
}

/**
 * Receives the receiver twice. The avatar uses mSelectedReceiver while the greeting reads
 * selectedReceiver, and the caller passes the same person to both.
 */
@Composable
private fun SenderSection(
    mSelectedReceiver: Person?,
    selectedReceiver: Person?
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopCenter,
        ) {
            // scale(1.06f) enlarges only the drawn confetti, not its layout size, so it overflows
            // the box edges slightly. The avatar is drawn after it in the same TopCenter box, so
            // it sits on top, 24dp down.
            Image(
                painter = painterResource(R.drawable.konfetti),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .scale(1.06f),
                contentScale = ContentScale.FillWidth
            )
            PersonAvatar(mSelectedReceiver)
        }

        // The receiver's name is formatted into the greeting string resource, and an empty string
        // is used when no receiver is set.
        Text(
            text = stringResource(
                id = R.string.s_will_be_glad_to_a_gift,
                selectedReceiver?.name ?: ""
            ),
            modifier = Modifier
                .padding(start = 32.dp, top = 12.dp, end = 32.dp)
                .testTag(asUiTestTag("mainTitle")),
            color = DnevnikTheme.colors.dkWhiteConst,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.boldDkTitle3
        )
    }
}


@Composable
private fun GiftSkeleton() {
    // Fills the grid cell's width with at least 160dp of height. It is clipped to 20dp rounded
    // corners before the shimmer modifier in the chain, so the shimmer keeps the same outline as
    // the placeholder.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 160.dp)
            .clip(RoundedCornerShape(20.dp))
            .shimmerLoading(color = DnevnikTheme.colors.grayConst)
    )
}

@Preview
@Composable
private fun Screen() {
    AppTheme {
    }
}
