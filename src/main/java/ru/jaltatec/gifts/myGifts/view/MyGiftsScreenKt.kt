/*
 * Renders the gifts screen: a toolbar, two segmented tabs for received and sent gifts, and a lazy
 * list of gift cards, loading skeletons or an empty-state prompt, depending on the selected tab's
 * list and the loading flag. MyGiftsScreen owns the selected-tab state and passes it down to Tabs
 * through a callback, then picks which list to show. GiftCard lays out one gift, and adds a short
 * star-sparkle overlay (StarShine and drawStar) and a dot when the gift is flagged new. All
 * navigation is handed back to the caller through lambdas; this file keeps only UI state.
 */
package ru.jaltatec.gifts.myGifts.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import kotlinx.coroutines.delay
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.AppMainToolbar
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.HorizontalDivider
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.shimmerLoading
import ru.jaltatec.gifts.R
import ru.jaltatec.gifts.data.MessengerEntryPoint
import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.data.RecentGift
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * Tri-state loadingInProgress: true shows skeletons, false allows the empty state, and null shows
 * neither. onTabSelected receives the tab index and the number of gifts in that tab.
 */
@Composable
internal fun MyGiftsScreen(
    sentGifts: List<RecentGift>,
    receivedGifts: List<RecentGift>,
    loadingInProgress: Boolean?,
    paddingValues: PaddingValues,
    onBackPressed: () -> Unit,
    pickGift: (Person?) -> Unit,
    openMessengerScreen: (MessengerEntryPoint) -> Unit,
    onTabSelected: (Int, Int) -> Unit,
    openPickReceiverScreen: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = DnevnikTheme.colors.dkDarkGrayConst)
            .semantics(mergeDescendants = false) {},
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AppMainToolbar(
                title = stringResource(R.string.gifts),
                onNavigationIconClick = onBackPressed,
                containerColor = DnevnikTheme.colors.dkTransparent,
                contentColor = DnevnikTheme.colors.dkWhiteConst,
            )

            HorizontalDivider(DnevnikTheme.colors.dkTransparentWhiteConst10)

            // Tab order is fixed here: index 0 is received and index 1 is sent. Tabs tags index 0
            // as "receivedTab" and every other index as "sentTab", so the two orders must stay in
            // step.
            val tabIdForData = listOf(
                stringResource(R.string.received_gifts) to receivedGifts,
                stringResource(R.string.sent_gifts) to sentGifts,
            )

            // Plain remember keeps the tab choice across recompositions but not across a
            // configuration change, which resets it to the received tab.
            val selectedItem = remember { mutableIntStateOf(0) }
            // Re-read on every recomposition, so new data for the current tab shows up without any
            // tab change.
            val giftsForSelectedTab = tabIdForData[selectedItem.intValue].second

            // Keyed only on the index, so the callback runs once on first composition and again on
            // each tab switch. It reports the list size at that moment; a later size change on its
            // own does not call it again.
            LaunchedEffect(selectedItem.intValue) {
                onTabSelected(selectedItem.intValue, giftsForSelectedTab.size)
            }

            // Tabs only reports clicks; the index is stored here, which drives both the data shown
            // and the effect above.
            Tabs(
                tabs = tabIdForData.map { it.first },
                selectedIndex = selectedItem.intValue,
                onTabSelected = { newIndex -> selectedItem.intValue = newIndex },
            )

            Spacer(Modifier.height(8.dp))

            // Bottom padding adds the caller's inset to 20dp, so the last card clears any bottom
            // bar the caller accounts for.
            LazyColumn(
                contentPadding = PaddingValues(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = paddingValues.calculateBottomPadding() + 20.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Real gifts always win over the loading state. If the tab has items, they are
                // shown even while loading is still true.
                if (giftsForSelectedTab.isNotEmpty()) {
                    items(giftsForSelectedTab) { gift ->
                        GiftCard(
                            gift = gift,
                            openPickGiftScreen = pickGift,
                            openMessengerScreen = openMessengerScreen,
                        )
                    }
                } else if (loadingInProgress == true) {
                    // 0..3 is inclusive, so four placeholder cards are shown while loading.
                    val skeletons = (0..3).toList()
                    items(skeletons) {
                        GiftSkeleton()
                    }
                }
            }

            // Requires an explicit false. With null, an empty tab shows a blank list and no
            // prompt.
            if (giftsForSelectedTab.isEmpty() && loadingInProgress == false) {
                EmptyList(openPickReceiverScreen)
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Tabs(
    tabs: List<String>,
    selectedIndex: Int,
    onTabSelected: (Int) -> Unit,
) {
    // Segmented row inset 20dp on each side, matching the list's horizontal content padding.
    SingleChoiceSegmentedButtonRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = 4.dp)
            .testTag("giftFilter".asUiTestTag()),
    ) {
        tabs.forEachIndexed { index, label ->

            val shape = when (index) {
                // The first segment rounds only its left corners and every later segment rounds
                // only its right corners. With two tabs this makes one pill split down the middle.
                0 -> RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 0.dp,
                    bottomStart = 16.dp,
                    bottomEnd = 0.dp,
                )

                else -> RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 16.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 16.dp,
                )
            }

            // Borders use the same colour whether active or not, so only the fill and text colours
            // mark the selection.
            SegmentedButton(
                modifier = Modifier
                    .testTag(
                        if (index == 0) {
                            "receivedTab".asUiTestTag()
                        } else {
                            "sentTab".asUiTestTag()
                        },
                    ),
                selected = index == selectedIndex,
                onClick = { onTabSelected(index) },
                shape = shape,
                icon = {},
                label = { Text(label) },
                colors = SegmentedButtonDefaults.colors(
                    activeContainerColor = DnevnikTheme.colors.dkWhiteConst,
                    activeContentColor = DnevnikTheme.colors.dkDarkConst,
                    activeBorderColor = DnevnikTheme.colors.dkTransparentWhiteConst50,

                    inactiveContainerColor = DnevnikTheme.colors.dkDarkGrayConst,
                    inactiveContentColor = DnevnikTheme.colors.dkWildGray,
                    inactiveBorderColor = DnevnikTheme.colors.dkTransparentWhiteConst50,
                ),
            )
        }
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun GiftCard(
    gift: RecentGift,
    openPickGiftScreen: (Person?) -> Unit,
    openMessengerScreen: (MessengerEntryPoint) -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = DnevnikTheme.colors.dkTransparentBlack50,
        ),
    ) {
        // Holds the card's measured pixel size, which StarShine needs to scatter stars across the
        // whole card.
        var size by remember { mutableStateOf(IntSize.Zero) }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged {
                    // Written after layout, so the first frame still sees IntSize.Zero and the
                    // sparkle starts on the next recomposition.
                    size = it
                },
        ) {
            // The zero check keeps StarShine from picking star positions in the 0..0 range, which
            // would stack all 30 stars at the top-left corner. StarShine remembers its first size,
            // so later resizes do not move the stars.
            if (gift.isNew == true && size != IntSize.Zero) {
                StarShine(size)
            }

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Read outside the Glide lambda so the builder transform can reach resources
                    // without calling composition locals.
                    val context = LocalContext.current
                    // Converted to an ARGB int because the fallback avatar is drawn with
                    // android.graphics.Paint, not Compose.
                    val textColor = DnevnikTheme.colors.dkWhiteConst.toArgb()
                    // A missing colour falls back to "#000000". A malformed string makes
                    // parseColor throw, which runCatching turns into null and then black.
                    val color = runCatching { Color.parseColor(gift.person?.image?.backgroundColor ?: "#000000") }.getOrNull() ?: android.graphics.Color.BLACK
                    // While loading, the avatar placeholder is shown. If the load fails or the URL
                    // is null, the error drawable built in requestBuilderTransform is shown
                    // instead.
                    GlideImage(
                        model = gift.person?.image?.url,
                        contentDescription = "",
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .testTag("personImage".asUiTestTag()),
                        contentScale = ContentScale.FillBounds,
                        loading = placeholder(R.drawable.avatar_placeholder),
                        transition = CrossFade,
                        requestBuilderTransform = { requestBuilder ->
                            // Without an avatar, show the person's initial on their background colour
                            val sizePx = (40 * context.resources.displayMetrics.density).toInt()
                            val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
                            val canvas = android.graphics.Canvas(bitmap)
                            canvas.drawColor(color)
                            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                            paint.color = textColor
                            paint.textSize = sizePx / 2f
                            paint.textAlign = Paint.Align.CENTER
                            val initial = gift.person?.name?.take(1)?.uppercase().orEmpty()
                            canvas.drawText(initial, sizePx / 2f, sizePx / 2f - (paint.descent() + paint.ascent()) / 2f, paint)
                            requestBuilder.error(BitmapDrawable(context.resources, bitmap))
                        },
                    )
                    // Gap between the avatar and the name/date column.
                    Spacer(Modifier.width(12.dp))
                    Column(
                        modifier = Modifier,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Null name and date fall back to empty strings, so the rows keep their
                        // layout without text.
                        Text(
                            text = gift.person?.name ?: "",
                            modifier = Modifier.testTag("personName".asUiTestTag()),
                            style = DnevnikTheme.typography.boldDkHeadline,
                            color = DnevnikTheme.colors.dkWhiteConst,
                        )

                        Text(
                            text = gift.date ?: "",
                            modifier = Modifier.testTag("dateText".asUiTestTag()),
                            style = DnevnikTheme.typography.regularDkCaption,
                            color = DnevnikTheme.colors.dkWildGray,
                        )
                    }
                }

                // Gift artwork has separate loading and failure placeholders.
                // ContentScale.FillBounds stretches it to the padded width.
                GlideImage(
                    model = gift.imageUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 38.dp)
                        .testTag("giftImage".asUiTestTag()),
                    contentScale = ContentScale.FillBounds,
                    loading = placeholder(R.drawable.gift_loading_placeholder_big),
                    failure = placeholder(R.drawable.gift_failure_placeholder_big),
                    transition = CrossFade,
                )

                Spacer(Modifier.height(8.dp))

                // Inset 38dp to line up with the gift image above.
                Text(
                    text = gift.comment ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 38.dp)
                        .testTag("commentText".asUiTestTag()),
                    style = DnevnikTheme.typography.regularDkCaption,
                    color = DnevnikTheme.colors.dkWhiteConst,
                    textAlign = TextAlign.Center,
                )

                Spacer(Modifier.height(20.dp))

                // The reply button appears only when the person has an id. The whole person object
                // is still passed on, not the id.
                gift.person?.id?.let {
                    HorizontalDivider(DnevnikTheme.colors.dkTransparentWhiteConst10)
                    TextButton(
                        onClick = {
                            openPickGiftScreen(gift.person)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                            .heightIn(min = 51.dp)
                            .testTag("sendResponseButton".asUiTestTag()),
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = DnevnikTheme.colors.dkTransparent,
                        ),
                    ) {
                        // Button content comes from sendResponseButtonContent, invoked inside the
                        // button's RowScope.
                        sendResponseButtonContent()
                    }
                }

                // The thank button appears only when a messenger entry point exists. The click
                // reads the field from gift again rather than the let parameter.
                gift.messengerEntryPoint?.let {
                    HorizontalDivider(DnevnikTheme.colors.dkTransparentWhiteConst10)
                    TextButton(
                        onClick = {
                            openMessengerScreen(gift.messengerEntryPoint!!)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 51.dp)
                            .align(Alignment.CenterHorizontally)
                            .testTag("thankButton".asUiTestTag()),
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = DnevnikTheme.colors.dkTransparent,
                        ),
                    ) {
                        GiftCardThankLabel(gift)(this)
                    }
                }
            }

            // Placed after the Column inside the Box, so the blue dot draws on top of the content
            // in the top-right corner.
            if (gift.isNew == true) {
                Box(
                    modifier = Modifier
                        .padding(16.dp)
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(DnevnikTheme.colors.dkDefaultBlue)
                        .align(Alignment.TopEnd)
                        .testTag("isNew".asUiTestTag()),
                )
            }
        }
    }
}

/**
 * Draws 30 pulsing four-point stars over the parent Box for four seconds after first composition,
 * then removes the Canvas. BoxScope is needed so the Canvas can align to TopStart.
 */
@Composable
fun BoxScope.StarShine(parentSize: IntSize) {
    var isStarShowing by remember { mutableStateOf(true) }

    // Remembered with no key, so positions, sizes and speeds are drawn once. Positions fall
    // anywhere in 0..width by 0..height inclusive. maxSize ranges over [5, 15) px. speed is a
    // whole number of milliseconds from 500 to 1000.
    val starProperties = remember {
        List(30) {
            StarProperties(
                position = Offset(
                    x = (0..parentSize.width).random().toFloat(),
                    y = (0..parentSize.height).random().toFloat(),
                ),
                maxSize = Random.nextFloat() * 10 + 5,
                speed = (500..1000).random().toFloat(),
            )
        }
    }

    // One transition drives every star, and each star gets its own animateFloat with its own
    // duration.
    val infiniteTransition = rememberInfiniteTransition(label = "" )

    // Each value runs 0 to 1 and back in Reverse mode. For example, a speed of 700 grows a star
    // over 700ms and shrinks it over the next 700ms, so stars pulse out of phase.
    val animators = starProperties.map { property ->
        infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(
                animation = tween(
                    durationMillis = property.speed.toInt(),
                    easing = LinearEasing,
                ),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "",
        )
    }

    // Gold and white; drawStar picks one of these for each star.
    val colors = listOf(
        DnevnikTheme.colors.dkGold,
        DnevnikTheme.colors.dkWhiteConst,
    )

    // The stars are only shown for the first 4 seconds
    LaunchedEffect(Unit) {
        // Counted from the first composition of StarShine. State here lives only while this
        // composable stays in composition.
        delay(4000)
        isStarShowing = false
    }

    // Once false, the Canvas leaves composition, so drawing stops; the transition itself is still
    // remembered.
    if (isStarShowing) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.TopStart),
        ) {
            // Animator values are read inside the draw lambda, so each animation frame redraws the
            // canvas. A value of v scales the star to maxSize times v and sets both colours' alpha
            // to v, so small stars are also faint.
            starProperties.forEachIndexed { index, starProperty ->
                drawStar(
                    center = starProperty.position,
                    size = starProperty.maxSize * animators[index].value,
                    colors = colors.map { it.copy(alpha = animators[index].value) },
                )
            }
        }
    }
}

/**
 * Builds an eight-vertex star: outer tips at 0, 90, 180 and 270 degrees at radius size, each
 * followed by an inner vertex 45 degrees later at size / 2.5. For example, size 10 gives tips 10px
 * from centre and inner corners 4px away. Screen y points down, so 90 degrees is below the centre.
 */
private fun DrawScope.drawStar(center: Offset, size: Float, colors: List<ComposeColor>) {
    val path = Path()
    val innerRadius = size / 2.5f

    val angles = listOf(0f, 90f, 180f, 270f)

    angles.forEachIndexed { index, angle ->
        val xOuter = center.x + cos(Math.toRadians(angle.toDouble())).toFloat() * size
        val yOuter = center.y + sin(Math.toRadians(angle.toDouble())).toFloat() * size

        if (index == 0) {
            // The first tip starts the path, and every later point is joined with a line from the
            // previous one.
            path.moveTo(xOuter, yOuter)
        } else {
            path.lineTo(xOuter, yOuter)
        }

        val xInner = center.x + cos(Math.toRadians((angle + 45).toDouble())).toFloat() * innerRadius
        val yInner = center.y + sin(Math.toRadians((angle + 45).toDouble())).toFloat() * innerRadius

        path.lineTo(xInner, yInner)
    }

    // Closes from the last inner vertex (at 315 degrees) back to the first tip.
    path.close()

    // colors.random() is called on every draw, so a star can switch between gold and white from
    // frame to frame.
    drawPath(
        path = path,
        color = colors.random(),
    )
}

/**
 * A placeholder with the same outer shape as GiftCard: a header bar, a large image block and a
 * comment bar. Each shimmers in gray, and the card is at least 300dp tall.
 */
@Composable
internal fun GiftSkeleton() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 300.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(
                DnevnikTheme.colors.dkTransparentBlack50,
                shape = RoundedCornerShape(20.dp),
            ),
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(12.dp))
        // Stands in for the avatar-and-name row, which GiftCard pads by 16dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 50.dp)
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(10.dp))
                .shimmerLoading(
                    color = DnevnikTheme.colors.grayConst,
                ),
        )
        Spacer(Modifier.height(12.dp))

        // Stands in for the gift image, using the same 38dp side inset as the real artwork.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 230.dp)
                .padding(horizontal = 38.dp)
                .clip(RoundedCornerShape(20.dp))
                .shimmerLoading(
                    color = DnevnikTheme.colors.grayConst,
                ),
        )

        Spacer(Modifier.height(8.dp))

        // Stands in for the comment line, inset a little more (45dp) than the real text.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 20.dp)
                .padding(horizontal = 45.dp)
                .clip(RoundedCornerShape(20.dp))
                .shimmerLoading(
                    color = DnevnikTheme.colors.grayConst,
                ),
        )
        Spacer(Modifier.height(16.dp))
    }
}

/**
 * Shown under the list when the selected tab has no gifts and loading is explicitly false. The
 * button sends the user to pick a receiver.
 */
@Composable
private fun EmptyList(openPickReceiverScreen: () -> Unit) {
    // The 98dp padding applies on all four sides, which also narrows the text and button width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(98.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Image(
            painter = painterResource(id = R.drawable.gift_wrap),
            contentDescription = "",
            modifier = Modifier
                .size(72.dp)
                .align(Alignment.CenterHorizontally)
                .testTag("emptyContentImage".asUiTestTag()),
        )
        Spacer(Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.gifts_wii_be_soon),
            modifier = Modifier
                .fillMaxWidth()
                .testTag("emptyContentText".asUiTestTag()),
            style = DnevnikTheme.typography.regularDkSubHeadline,
            color = DnevnikTheme.colors.dkLightText,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(16.dp))

        // Minimum height of 34dp for the call-to-action button, with a blue gradient from the
        // theme.
        DkGradientButton(
            text = stringResource(R.string.send_gift),
            modifier = Modifier.heightIn(min = 34.dp),
            shape = RoundedCornerShape(28.dp),
            enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
            onClick = openPickReceiverScreen,
        )
    }
}

/**
 * Uses empty lists with loading set to false, so the preview shows the empty-state branch.
 */
@Preview(showBackground = true)
@Composable
private fun Screen() {
    // AppTheme is needed so the DnevnikTheme colours and typography used above resolve.
    AppTheme {
        MyGiftsScreen(
            sentGifts = emptyList(),
            receivedGifts = emptyList(),
            loadingInProgress = false,
            paddingValues = PaddingValues(0.dp),
            onBackPressed = {},
            pickGift = {},
            openMessengerScreen = {},
            onTabSelected = { _, _ -> },
            openPickReceiverScreen = {},
        )
    }
}
