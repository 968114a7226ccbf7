/*
 * Draws one square gift tile for the gift picker. Selection swaps the container colour, adds a
 * blue border and pops the gift image with a scale animation. Limited gifts get a backlight behind
 * the image, and there is an optional diagonal corner label and an optional countdown. When the
 * countdown reports its end, local state fades the tile and removes its click handling. A preview
 * shows one sample gift unselected.
 */
package ru.jaltatec.gifts.giftSending.giftPick.view.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import kotlinx.coroutines.launch
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.gifts.R
import ru.jaltatec.gifts.data.Gift
import ru.jaltatec.gifts.giftSending.shared.CountDownTimer

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun GiftWidget(
    gift: Gift,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val cornerShape = RoundedCornerShape(20.dp)
    val containerColor = if (isSelected) {
        DnevnikTheme.colors.dkBlueConst03
    } else {
        DnevnikTheme.colors.dkTransparentBlack50
    }
    val border = if (isSelected) {
        BorderStroke(1.dp, DnevnikTheme.colors.dkDefaultBlue)
    } else {
        null
    }
    // Remembered across recompositions and read only by the GlideImage modifier, so only the image
    // grows, not the card or its label.
    val scale = remember { Animatable(1f) }
    val scope = rememberCoroutineScope()
    // Launches in the composition-bound scope, so the two animateTo steps run in order: 1 to 1.5
    // in 150 ms, then back to 1 in 150 ms, 300 ms in all. A new animateTo on the same Animatable
    // cancels one still running, so a rapid second pop starts from the current scale.
    val runAnim = {
        scope.launch {
            scale.animateTo(
                targetValue = 1.5f,
                animationSpec = tween(durationMillis = 150)
            )
            scale.animateTo(
                targetValue = 1f,
                animationSpec = tween(durationMillis = 150)
            )
        }
    }

    // Only ever set to true, from the countdown callback, and nothing here sets it back.
    var isTimerEnd by remember {
        mutableStateOf(false)
    }

    // Expired tiles are drawn at 40% opacity through the alpha modifier on the Card.
    val finalAlpha = if (isTimerEnd) {
        0.4f
    } else {
        1f
    }
    // Once the timer has ended, a plain Modifier replaces clickable, so the tile gets neither
    // onClick nor a ripple.
    val finalModifier = if (isTimerEnd) {
        Modifier
    } else {
        val interactionSource = remember { MutableInteractionSource() }
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true),
            onClick = onClick,
        )
    }

    // The sizeIn minimum plus aspectRatio(1f) keep the tile square and at least 160 dp on each
    // side.
    Card(
        modifier = Modifier
            .sizeIn(minWidth = 160.dp)
            .aspectRatio(1f)
            .then(finalModifier)
            .alpha(finalAlpha),
        shape = cornerShape,
        colors = CardDefaults.cardColors(
            containerColor = containerColor
        ),
        border = border
    ) {
        // weight(1f) makes the Box take all the height of the Card's column, so the centred image
        // sits in the middle of the tile.
        Box(
            Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Declared before the gift image, so the Box draws the backlight underneath it.
            if (gift.isLimitedGift) {
                Image(
                    painter = painterResource(id = R.drawable.backlight),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 15.dp, vertical = 11.dp),
                )
            }
            // The image has a fixed size of 126 dp, and FillBounds stretches it to that square
            // whatever its own proportions. The loading and failure drawables show while the URL
            // loads or when it fails.
            GlideImage(
                model = gift.imageUrl,
                contentDescription = "",
                modifier = Modifier
                    .size(126.dp)
                    .scale(scale.value)
                    .testTag("giftImage".asUiTestTag()),
                contentScale = ContentScale.FillBounds,
                loading = placeholder(R.drawable.gift_loading_placeholder),
                failure = placeholder(R.drawable.gift_failure_placeholder),
                transition = CrossFade
            )

            // The 100 dp box is pushed 22 dp right and 22 dp up from the top-end corner. Inside
            // it, 130 dp of text turned 45 degrees crosses that corner as a ribbon wider than its
            // box.
            gift.label?.let { label ->
                Box(
                    modifier = Modifier
                        .size(100.dp)
                        .offset(x = 22.dp, y = -22.dp)
                        .align(Alignment.TopEnd),
                ) {
                    Text(
                        text = label,
                        modifier = Modifier
                            .align(Alignment.Center)
                            .width(130.dp)
                            .rotate(45f)
                            .background(DnevnikTheme.colors.dkDefaultBlue)
                            .padding(4.dp),
                        color = DnevnikTheme.colors.dkWhiteConst,
                        textAlign = TextAlign.Center,
                        style = DnevnikTheme.typography.regularDkCaption,
                    )
                }
            }

            // The countdown appears only when both timerLabel and its finishDate are non-null.
            gift.timerLabel?.finishDate?.let { finishDate ->
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 10.dp)
                ) {
                    // The trailing lambda is the end callback. Flipping isTimerEnd recomposes the
                    // tile faded and no longer clickable.
                    CountDownTimer(finishDate) {
                        isTimerEnd = true
                    }
                }
            }
        }
    }

    // Keyed on isSelected, so the pop plays when the widget enters composition already selected
    // and again each time it becomes selected.
    LaunchedEffect(key1 = isSelected) {
        // Deselecting starts no animation; only a change to true pops the image.
        if (isSelected) {
            runAnim()
        }
    }
}

/**
 * The dark preview background lets the light tile and the border show as they would in the picker.
 */
@Preview(showBackground = true, backgroundColor = 0xFF434D5E)
@Composable
private fun Widget() {
    AppTheme {
        GiftWidget(
            gift = GiftDataSampleFabric.get("111"),
            isSelected = false,
            onClick = {}
        )
    }
}
