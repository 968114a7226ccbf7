/*
 * Builds the Compose screen for picking who receives a gift: a toolbar, a heading, a scrollable
 * list of people and a floating button at the bottom. GiftReceiversScreen decides whether the list
 * shows skeleton rows or real PersonWidget rows, and it overlays the button on top of the list.
 * Rows and the button never change selection themselves. They only send
 * PickGiftReceiverScreenEvent values through pushEvent, and the caller feeds the chosen person
 * back in as selectedReceiver. The screen therefore holds no selection state. The check mark and
 * the button's enabled state change only when the caller recomposes it with a new
 * selectedReceiver.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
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
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.AppMainToolbar
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.HorizontalDivider
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.shimmerLoading
import ru.jaltatec.gifts.R
import ru.jaltatec.gifts.data.Person

/**
 * Of paddingValues, only the bottom padding is read, and only to pad the end of the list. The
 * toolbar's back arrow calls onBackPressed directly rather than going through pushEvent.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun GiftReceiversScreen(
    receivers: List<Person>,
    selectedReceiver: Person?,
    loadingInProgress: Boolean,
    pushEvent: (PickGiftReceiverScreenEvent) -> Unit,
    paddingValues: PaddingValues,
    onBackPressed: () -> Unit,
) {
    // The outer Box lets the button be aligned to BottomCenter above the Column, so it floats over
    // the list instead of taking space below it. testTagsAsResourceId exposes the testTag values
    // in this subtree as resource ids for UI automation.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(DnevnikTheme.colors.dkDarkGrayConst)
            .semantics { testTagsAsResourceId = true }
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppMainToolbar(
                title = stringResource(id = R.string.gifts),
                onNavigationIconClick = onBackPressed,
                containerColor = DnevnikTheme.colors.dkTransparent,
                contentColor = DnevnikTheme.colors.dkWhiteConst,
                iconTint = DnevnikTheme.colors.dkWildGray,
            )

            HorizontalDivider(color = DnevnikTheme.colors.dkTransparentWhiteConst10)

            Text(
                modifier = Modifier
                    .padding(horizontal = 32.dp, vertical = 16.dp)
                    .testTag("titleText".asUiTestTag()),
                text = stringResource(id = R.string.select_gift_receiver),
                color = DnevnikTheme.colors.dkWhiteConst,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkTitle3,
            )

            // weight(1f) gives the list all height left under the toolbar, divider and heading.
            // The bottom content padding is the caller's bottom padding plus 80dp, so with 24dp
            // passed in the last row ends 104dp above the list's bottom edge, leaving room under
            // the overlaid button.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding() + 80.dp),
            ) {
                // The list shows skeletons whenever receivers is empty, even once
                // loadingInProgress is false, and also while loading with a non-empty list. The
                // range 0..10 is inclusive, so it yields 11 placeholder rows.
                if (receivers.isEmpty() || loadingInProgress) {
                    items((0..10).toList()) {
                        PersonSkeleton()
                    }
                } else {
                    // A row is marked selected when the person compares equal to selectedReceiver
                    // with ==. When selectedReceiver is null, no row is marked.
                    items(receivers) { person ->
                        PersonWidget(person, pushEvent, person == selectedReceiver)
                    }
                }
            }
        }

        // The button only exists once receivers is non-empty. It can therefore show while
        // loadingInProgress is true and the list still shows skeletons.
        if (!receivers.isEmpty()) {
            Box(
                modifier = Modifier
                    .padding(20.dp)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .align(
                        alignment = Alignment.BottomCenter,
                    )
            ) {
                val buttonText = stringResource(id = R.string.pick_gift)
                // Keying remember on pushEvent keeps the same click lambda across recompositions,
                // and builds a new one only when the caller passes a different pushEvent.
                val buttonOnClick = remember(pushEvent) {
                    {
                        pushEvent.invoke(PickGiftReceiverScreenEvent.RunGiftSelection)
                    }
                }
                // The button stays disabled until the caller reports a selection, so
                // RunGiftSelection is only sent with a receiver chosen.
                val buttonEnabled = selectedReceiver != null
                DkGradientButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .testTag("pickGiftButton".asUiTestTag()),
                    text = buttonText,
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(16.dp),
                    onClick = buttonOnClick,
                    enabled = buttonEnabled,
                )
            }
        }
    }
}

/**
 * A tap always sends ReceiverSelected(person), including on the row that is already selected. Any
 * toggling or deselecting is left to whoever handles the event.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
private fun PersonWidget(
    person: Person,
    pushEvent: (PickGiftReceiverScreenEvent) -> Unit,
    isSelected: Boolean,
) {
    // Each row remembers its own interaction source, which the bounded ripple uses to draw press
    // feedback inside the row.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .heightIn(min = 62.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                onClick = {
                    pushEvent.invoke(PickGiftReceiverScreenEvent.ReceiverSelected(person))
                },
            )
            .padding(
                start = 20.dp,
                end = 32.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val context = LocalContext.current
        // Avatars take two paths. A non-empty URL is loaded with Glide, showing the placeholder
        // drawable while loading and a letter avatar on error. A null or empty URL skips the
        // network and draws the letter avatar straight away. Missing stub or backgroundColor
        // fields are passed as empty strings in both paths.
        if (!person.image?.url.isNullOrEmpty()) {
            GlideImage(
                model = person.image?.url,
                modifier = Modifier
                    .size(46.dp)
                    .clip(CircleShape)
                    .testTag("userAvatar".asUiTestTag()),
                contentDescription = "",
                contentScale = ContentScale.FillBounds,
                transition = CrossFade,
                loading = placeholder(R.drawable.avatar_placeholder),
                requestBuilderTransform = {
                    it.circleCrop().error(
                        LetterAvatar.createAvatar(
                            stub = person.image?.stub ?: "",
                            context = context,
                            backgroundColor = person.image?.backgroundColor ?: ""
                        )
                    )
                },
            )
        } else {
            // The letter avatar is converted with asImageBitmap so it can be drawn by Compose's
            // Image. Clipping to CircleShape gives it the same round shape as the Glide path.
            val avatar = LetterAvatar.createAvatar(
                stub = person.image?.stub ?: "",
                context = context,
                backgroundColor = person.image?.backgroundColor ?: ""
            ).asImageBitmap()

            Image(
                modifier = Modifier
                    .size(46.dp)
                    .clip(CircleShape)
                    .testTag("userAvatar".asUiTestTag()),
                bitmap = avatar,
                contentDescription = "",
                contentScale = ContentScale.FillBounds,
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        // weight(1f) lets the name take all width between the avatar and the row end, which keeps
        // the check icon pinned to the right. A null name shows as empty text.
        Text(
            modifier = Modifier
                .weight(1f)
                .testTag("userNameText".asUiTestTag()),
            text = person.name ?: "",
            color = DnevnikTheme.colors.dkWhiteConst,
            style = DnevnikTheme.typography.boldDkHeadline,
        )
        // Only the row whose person equals selectedReceiver draws the check icon, so at most one
        // row in the list is marked.
        if (isSelected) {
            Icon(
                painter = painterResource(id = R.drawable.ic_check_24),
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp)
                    .testTag("userSelectedIcon".asUiTestTag()),
                tint = DnevnikTheme.colors.dkDefaultBlue,
            )
        }
    }
}

/**
 * The skeleton repeats PersonWidget's sizes: 62dp minimum height, 20dp and 32dp side padding, a
 * 46dp circle and a 16dp gap. Because of this, swapping skeletons for real rows does not shift the
 * layout.
 */
@Composable
private fun PersonSkeleton() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(Alignment.CenterVertically)
            .heightIn(min = 62.dp)
            .padding(
                start = 20.dp,
                end = 32.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The circle is clipped before shimmerLoading is applied, so the shimmer shows as a round
        // avatar shape.
        Box(
            modifier = Modifier
                .size(46.dp)
                .clip(CircleShape)
                .shimmerLoading(
                    color = DnevnikTheme.colors.grayConst,
                )
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The text placeholder fills the rest of the row's width, at a minimum height of 32dp,
        // standing in for the name.
        Box(
            modifier = Modifier
                .heightIn(min = 32.dp)
                .fillMaxWidth()
                .shimmerLoading(
                    color = DnevnikTheme.colors.grayConst,
                )
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun Screen() {
    AppTheme {

    }
}
