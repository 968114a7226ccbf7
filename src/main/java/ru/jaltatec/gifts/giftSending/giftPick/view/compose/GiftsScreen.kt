/*
 * Renders a Compose screen for picking a gift for a chosen receiver. The screen keeps no state of
 * its own: the caller supplies the gift list, receiver, current selection and loading flag, and
 * user actions go back out through pushEvent as PickGiftScreenEvent values. A two-column lazy grid
 * opens with a full-width header that shows confetti, the receiver's avatar and a greeting. After
 * the header come gift cards, or shimmer placeholders while loading. A button floats over the
 * grid's bottom edge and is enabled only once a gift is selected.
 */
package ru.jaltatec.gifts.giftSending.giftPick.view.compose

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
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import ru.jaltatec.core.networking.PersonImage
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.AppMainToolbar
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.HorizontalDivider
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.shimmerLoading
import ru.jaltatec.gifts.R
import ru.jaltatec.gifts.data.Gift
import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.giftSending.giftPick.view.PickGiftScreenEvent

/**
 * Entry point for the screen; the selection highlight changes only when the caller passes a new
 * selectedGift back in after handling GiftSelected. loadingInProgress is nullable, and only true
 * triggers skeletons, so null and false behave alike.
 */
@Composable
fun GiftsScreen(
    gifts: List<Gift>,
    selectedReceiver: Person?,
    selectedGift: Gift?,
    loadingInProgress: Boolean?,
    pushEvent: (PickGiftScreenEvent) -> Unit,
    paddingValues: PaddingValues,
    onBackPressed: () -> Unit
) {
    // Keyed on selectedReceiver, so later values reach the avatar as well as the title text.
    val mSelectedReceiver by remember(selectedReceiver) { mutableStateOf(selectedReceiver) }

    // The outer Box lets the pack button overlay the grid. testTagsAsResourceId exposes the
    // testTag values below as resource ids, so UI tests can find them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DnevnikTheme.colors.dkDarkGrayConst)
            .semantics(mergeDescendants = false) {
                testTagsAsResourceId = true
            }
    ) {
        Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            AppMainToolbar(
                title = stringResource(R.string.gifts),
                onNavigationIconClick = onBackPressed,
                containerColor = DnevnikTheme.colors.dkTransparent,
                contentColor = DnevnikTheme.colors.dkWhiteConst,
                iconTint = DnevnikTheme.colors.dkWildGray
            )
            HorizontalDivider(DnevnikTheme.colors.dkTransparentWhiteConst10)
            // weight(1f) gives the grid whatever height is left under the toolbar and divider. The
            // bottom content padding adds 80dp to the caller's inset, so the last row can scroll
            // out from under the floating button; for example, a 24dp inset gives 104dp.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(
                    bottom = paddingValues.calculateBottomPadding() + 80.dp,
                    start = 16.dp,
                    end = 16.dp
                ),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
                horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start)
            ) {

                // The header spans both columns, so it always fills the first row on its own.
                item(
                    span = {
                        GridItemSpan(2)
                    }
                ) {
                    // The remembered receiver feeds the avatar and the raw parameter feeds the
                    // title text.
                    SenderSection(mSelectedReceiver = mSelectedReceiver, selectedReceiver)
                }

                when {
                    // Gifts win over the loading flag: once the list is non-empty, skeletons are
                    // not shown even if loading is still true. An empty list that is not loading
                    // leaves only the header.
                    gifts.isNotEmpty() -> {
                        // Selection is decided with ==, so Gift's equals determines which card is
                        // highlighted.
                        items(gifts) { giftItem ->
                            GiftWidget(
                                gift = giftItem,
                                isSelected = giftItem == selectedGift,
                            ) {
                                pushEvent(
                                    PickGiftScreenEvent.GiftSelected(
                                        gift = giftItem
                                    )
                                )
                            }
                        }
                    }

                    // The range 0..10 is inclusive, so eleven skeleton cells are shown.
                    loadingInProgress == true -> {
                        items((0..10).toList()) {
                            GiftSkeleton()
                        }
                    }
                }

            }
        }

        // The button appears only when there are gifts. It is bottom-centred in the outer Box and
        // padded above the navigation bar inset.
        if (gifts.isNotEmpty())
        Box(
            Modifier
                .padding(20.dp)
                .windowInsetsPadding(WindowInsets.navigationBars)
                .align(Alignment.BottomCenter)
        ) {
            // AddMessage carries no gift, so whoever handles it must already hold the selection
            // reported earlier by GiftSelected. Disabling the button while selectedGift is null
            // keeps AddMessage from firing without one.
            DkGradientButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .testTag("packGiftButton".asUiTestTag()),
                text = stringResource(id = R.string.pack_gift),
                shape = RoundedCornerShape(16.dp),
                enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                onClick = {
                    pushEvent(PickGiftScreenEvent.AddMessage)
                },
                enabled = selectedGift != null
            )
        }
    }
}

/**
 * Header for the grid: the confetti image with the avatar layered on top, then a centred greeting
 * line.
 */
@Composable
private fun SenderSection(mSelectedReceiver: Person?, selectedReceiver: Person?) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.TopCenter
        ) {
            // The confetti is scaled to 1.06 so it spreads slightly past the width it was given.
            // Because the avatar is the later child of this Box, it is drawn above the confetti.
            Image(
                painter = painterResource(id = R.drawable.konfetti),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .scale(1.06f),
                contentScale = ContentScale.FillWidth
            )

            PersonAvatar(person = mSelectedReceiver)
        }

        // A null receiver formats the greeting with an empty name, so the string resource still
        // renders without a name.
        Text(
            modifier = Modifier.padding(
                start = 32.dp,
                end = 32.dp,
                top = 12.dp
            ).testTag("mainTitle".asUiTestTag()),
            text = stringResource(R.string.s_will_be_glad_to_a_gift, selectedReceiver?.name ?: ""),
            color = DnevnikTheme.colors.dkWhiteConst,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.boldDkTitle3
        )
    }
}

/**
 * Placeholder cell shown while gifts load; the 160dp minimum height keeps the shimmer visible even
 * though the box has no content.
 */
@Composable
private fun GiftSkeleton() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 160.dp)
            .clip(RoundedCornerShape(20.dp))
            .shimmerLoading(
                color = DnevnikTheme.colors.grayConst
            )
    )
}

/**
 * Loads the receiver's picture into an 82dp circle, showing the placeholder drawable while
 * loading. On error it shows a letter avatar built from the image's stub and background colour;
 * either missing value is passed as an empty string.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun PersonAvatar(
    person: Person?
) {
    // The context is read here because LocalContext is only available in composable scope, and
    // requestBuilderTransform is a plain lambda that runs outside it.
    val context = LocalContext.current

    GlideImage(
        model = person?.image?.url,
        contentDescription = "",
        modifier = Modifier
            .padding(top = 24.dp)
            .size(82.dp)
            .clip(CircleShape)
            .testTag("userAvatar".asUiTestTag())
        ,
        contentScale = ContentScale.FillBounds,
        loading = placeholder(R.drawable.avatar_placeholder),
        transition = CrossFade,
        requestBuilderTransform = {
            it
                .circleCrop()
                .error(
                    LetterAvatar.createAvatar(
                        person?.image?.stub ?: "",
                        context,
                        backgroundColor = person?.image?.backgroundColor ?: ""
                    )
                )
        }
    )
}

/**
 * Design-time preview with two sample gifts and a receiver, wrapped in AppTheme. loadingInProgress
 * is false and the receiver's image url is empty.
 */
@Preview
@Composable
private fun Screen() {
    AppTheme {
        GiftsScreen(
            gifts = listOf(
                Gift(
                    id = 1,
                    label = "Test description",
                ),
                Gift(
                    id = 2,
                    label = "Test description",
                )
            ),
            selectedReceiver = Person(
                id = 1,
                name = "Test name",
                image = PersonImage(
                    url = "",
                    backgroundColor = "#e788f6",
                    stub = ""
                ),
            ),
            selectedGift = Gift(
                id = 2,
                label = "Test description",
            ),
            loadingInProgress = false,
            pushEvent = {},
            paddingValues = PaddingValues(0.dp),
            onBackPressed = {}
        )
    }
}
