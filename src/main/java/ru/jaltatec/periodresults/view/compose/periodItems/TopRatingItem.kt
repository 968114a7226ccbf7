/*
 * Draws one full-width lazy-list item for a top-rating result: a three-place podium over confetti
 * and a background image, with a title above and, optionally, share and details buttons below. The
 * outer Box stacks two layers: first a bottom-anchored column holding the podium and background,
 * then a full-height column with the title and buttons, which is drawn on top. The podium row
 * calls PodiumPlace once per place, in the order 2, 1, 3, so first place stands in the middle.
 * Each PodiumPlace loads an avatar with Glide, falls back to a letter avatar, and picks a pedestal
 * drawable by its number. Both callbacks go straight to the buttons' onClick.
 */
package ru.jaltatec.periodresults.view.compose.periodItems

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.periodresults.R
import ru.jaltatec.periodresults.view.PeriodResultItem.TopRatingEvent
import ru.jaltatec.periodresults.view.PeriodResultItem.TopRatingEvent.RankingPlace

/**
 * The LazyItemScope receiver is required because fillParentMaxWidth sizes the pieces against the
 * list's width, so this can only be called from a lazy list item. Passing false for
 * actionWidgetsVisibility removes both buttons and their spacers.
 */
@Composable
fun LazyItemScope.TopRatingItem(
    item: TopRatingEvent,
    actionWidgetsVisibility: Boolean = true,
    takeScreenshot: () -> Unit,
    showRating: () -> Unit,
) {
    // The fixed 78dp top padding is applied before the status-bar inset, so the two add up and the
    // content clears the status bar.
    Box(
        modifier = Modifier
            .fillParentMaxWidth()
            .fillMaxHeight()
            .padding(top = 78.dp)
            .windowInsetsPadding(WindowInsets.statusBars)
    ) {
        // Bottom-aligned inside the outer Box, so the podium and background rest on the item's
        // lower edge whatever the Box's height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The offset moves this layer down 145dp only when drawn. The measured size is
            // unchanged, so the podium overlaps the background image below it without moving
            // anything else.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .offset(y = 145.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Combined with the parent's +145dp, the confetti ends up 20dp above the column's
                // unshifted position.
                Image(
                    modifier = Modifier
                        .fillParentMaxWidth()
                        .offset(y = (-165).dp),
                    contentScale = ContentScale.FillWidth,
                    painter = painterResource(R.drawable.confetti_image),
                    contentDescription = ""
                )
                Row(
                    modifier = Modifier
                        .fillParentMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // podium order: second, first, third
                    arrayOf(2, 1, 3).forEach { placeNumber ->
                        val contextPerson = if (placeNumber == 1) {
                            item.contextPerson
                        } else {
                            null
                        }
                        // sortedBy is stable and find matches by equality, so the pick is the
                        // first entry with that place in the original list order. A null list, or
                        // no entry for that place, passes null.
                        PodiumPlace(
                            placeNumber = placeNumber,
                            rankingPlace = item.rankingPlaces
                                ?.sortedBy { it.place }
                                ?.find { rankingPlace ->
                                    rankingPlace.place == placeNumber
                                },
                            contextPerson = contextPerson
                        )
                    }
                }
            }
            // FillBounds stretches the background to the list width and the image's own height,
            // without keeping its aspect ratio.
            Image(
                modifier = Modifier.fillParentMaxWidth(),
                contentScale = ContentScale.FillBounds,
                painter = painterResource(R.drawable.period_results_bg_2),
                contentDescription = ""
            )
        }
        // Declared after the podium column, so it is drawn over it. Filling the height lets the
        // weighted spacer push the buttons to the bottom, above the navigation-bar inset.
        Column(
            modifier = Modifier
                .fillParentMaxWidth()
                .fillMaxHeight()
                .windowInsetsPadding(WindowInsets.navigationBars),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null title shows as empty text, so the title still takes its line.
            Text(
                modifier = Modifier
                    .fillParentMaxWidth()
                    .padding(horizontal = 32.dp),
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.boldDkLargeTitle,
                color = DnevnikTheme.colors.dkTextColor,
                text = item.title ?: ""
            )
            // The 22dp gap is always kept under the title. The weighted spacer after it takes all
            // remaining height.
            Spacer(modifier = Modifier.height(22.dp))
            Spacer(modifier = Modifier.weight(1f))
            if (actionWidgetsVisibility) {
                // Sized to 80% of the list width with a minimum 50dp height. The white container
                // colour is copied over the default button colours, so the other default colours
                // stay.
                Button(
                    modifier = Modifier
                        .fillParentMaxWidth(0.8f)
                        .heightIn(min = 50.dp),
                    shape = RoundedCornerShape(16.dp),
                    onClick = takeScreenshot,
                    colors = ButtonDefaults.buttonColors().copy(
                        containerColor = DnevnikTheme.colors.dkWhiteConst
                    )
                ) {
                    Text(
                        text = stringResource(R.string.share),
                        style = DnevnikTheme.typography.semiBoldDkBody,
                        color = DnevnikTheme.colors.dkRefreshIconColor
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Its width is 89.5% of the column's width, not of the list's. The two buttons
                // therefore differ in width.
                DkGradientButton(
                    modifier = Modifier
                        .fillMaxWidth(0.895f)
                        .heightIn(min = 50.dp),
                    text = stringResource(R.string.know_more),
                    enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                    shape = RoundedCornerShape(16.dp),
                    onClick = showRating
                )
                // This bottom gap exists only while the buttons are shown.
                Spacer(modifier = Modifier.height(32.dp))
            }
        }
    }
}

/**
 * Draws one podium slot: a 66dp circular avatar, a laurel for first place, and a pedestal image
 * 92dp wide.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
@Suppress("SpellCheckingInspection")
private fun PodiumPlace(
    placeNumber: Int,
    rankingPlace: RankingPlace?,
    contextPerson: ContextPerson? = null
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.padding(bottom = 16.dp), contentAlignment = Alignment.Center) {
            // The context is read during composition because the Glide request lambda below needs
            // it to build the letter-avatar error drawable.
            val context = LocalContext.current
            GlideImage(
                model = rankingPlace?.image,
                modifier = Modifier
                    .size(66.dp)
                    .clip(CircleShape),
                contentDescription = "",
                loading = placeholder(R.drawable.avatar_placeholder),
                contentScale = ContentScale.FillBounds
            ) {
                // The error drawable uses the context person's initials, or an empty string when
                // no person is passed.
                it.circleCrop().error(LetterAvatar.createAvatar(context, contextPerson?.initials ?: ""))
            }

            // scale(3.5f) enlarges the branch only when drawn, so the Box keeps the avatar's size
            // and the branch spreads around it.
            if (placeNumber == 1) {
                Image(
                    modifier = Modifier.scale(3.5f),
                    contentScale = ContentScale.FillWidth,
                    painter = painterResource(R.drawable.olive_branch),
                    contentDescription = ""
                )
            }
        }

        Image(
            painter = painterResource(
                id = when (placeNumber) {
                    1 -> R.drawable.podium_image_1
                    2 -> R.drawable.podium_image_2
                    else -> R.drawable.podium_image_3
                }
            ),
            modifier = Modifier.width(92.dp),
            contentScale = ContentScale.FillWidth,
            contentDescription = ""
        )
    }
}

/**
 * The preview renders only the app theme, with nothing inside it.
 */
@Preview
@Composable
private fun Item() {
    AppTheme {
    }
}
