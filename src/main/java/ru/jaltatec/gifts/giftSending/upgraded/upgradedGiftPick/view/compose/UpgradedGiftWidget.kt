/*
 * Draws a selectable card for one upgraded gift inside a Box: an optional backlight image behind a
 * Material card that holds the gift picture and an optional price badge, with an optional
 * countdown timer pinned to the top. Colours and the border follow isSelected and whether isFree
 * is true. When the card becomes selected, a LaunchedEffect keyed on isSelected starts a coroutine
 * that makes the picture pulse in scale. When the countdown's onTimerEnd callback fires, it sets
 * local state that dims the card to 40% opacity and removes its click handler. A preview shows an
 * unselected gift with a price and no timer.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.compose

import android.content.res.Configuration
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.draw.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.gifts.R
import ru.jaltatec.gifts.data.UpgradedGift
import ru.jaltatec.gifts.giftSending.shared.CountDownTimer

/**
 * Selection is owned by the caller: taps only invoke onClick, and the card changes only when a new
 * isSelected arrives. The timer-ended flag and the scale animation are the only state kept here.
 */
@Composable
fun UpgradedGiftWidget(
    gift: UpgradedGift,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(20.dp)
    val containerColor = if (isSelected) {
        DnevnikTheme.colors.dkBlueConst03
    } else {
        DnevnikTheme.colors.dkTransparentBlack50
    }
    // isFree is compared with true, so a null isFree gets the blue palette just like false.
    val strokeColor = if (gift.isFree == true) {
        DnevnikTheme.colors.dkAvatarGreen
    } else {
        DnevnikTheme.colors.dkDefaultBlue
    }
    // The badge is full strength when selected and a 30 variant otherwise. For example, a free,
    // unselected gift gets dkGreen30.
    val amountBgColor = if (gift.isFree == true) {
        if (isSelected) DnevnikTheme.colors.dkAvatarGreen else DnevnikTheme.colors.dkGreen30
    } else {
        if (isSelected) DnevnikTheme.colors.dkDefaultBlue else DnevnikTheme.colors.dkBrightBlue30
    }
    // A null border makes the Card draw no outline, so strokeColor only shows on selected cards.
    val stroke = if (isSelected) BorderStroke(1.dp, strokeColor) else null

    // Анимируем "Scale"
    val scale = remember { Animatable(1f) }
    // This scope belongs to the composition, so a pulse still running is cancelled when the widget
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Both animateTo calls run in order inside one coroutine. Each call suspends until it
    // finishes, so a pulse grows the picture from 1x to 1.5x in 150 ms and returns to 1x in
    // another 150 ms, about 300 ms in total.
    val runAnimation: () -> Job = {
        coroutineScope.launch {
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

    // Таймер для ограниченых времени подарков
    var isTimerEnded by remember {
        // The flag starts false and only the countdown's onTimerEnd sets it. Nothing in this
        // function sets it back to false.
        mutableStateOf(false)
    }
    val alphaValue = if (isTimerEnded) 0.4f else 1f
    // After the timer ends, the plain Modifier replaces clickable, so the card ignores taps and
    // shows no ripple.
    val clickableModifier = if (isTimerEnded) {
        Modifier
    } else {
        Modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(
                bounded = true,
            ),
            onClick = onClick,
        )
    }

    Box {
        if (gift.isLimitedGift()) {
            Image(
                painter = painterResource(id = R.drawable.backlight),
                contentDescription = "",
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(135.dp)
                    .alpha(0.4f)
            )
        }

        // Modifier order matters here. The top padding comes before clickable, so the top 12 dp
        // are outside the tap and ripple area. Alpha comes last, so it dims everything the card
        // draws. sizeIn keeps the card at least 160 by 200 dp.
        Card(
            modifier = Modifier
                .wrapContentHeight()
                .sizeIn(minWidth = 160.dp, minHeight = 200.dp)
                .padding(top = 12.dp)
                .then(clickableModifier)
                .alpha(alphaValue),
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = containerColor),
            border = stroke
        ) {
            // weight(1f) comes from the Card's column scope and lets this column fill the card's
            // remaining height. Its children are then centered vertically.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .padding(
                        start = 18.dp,
                        end = 18.dp,
                        top = 18.dp,
                        bottom = 14.dp
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Картинка подарка
                GlideImage(
                    model = gift.imageUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .size(126.dp)
                        .scale(scale.value)
                        .testTag(asUiTestTag("giftImage")),
                    contentScale = ContentScale.FillBounds,
                    loading = placeholder(R.drawable.gift_loading_placeholder),
                    failure = placeholder(R.drawable.gift_failure_placeholder),
                    transition = CrossFade
                )

                // Сумма Стоимость подарка в валюте
                val amount = gift.amount

                // When amount is null the badge is left out entirely; otherwise the string is
                // shown as it is.
                if (amount != null) {
                    // The minimum height of 24 dp with a corner radius of 12 dp gives a pill
                    // shape, and the 60 dp minimum width keeps short amounts from shrinking the
                    // badge.
                    Box(
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .sizeIn(
                                minWidth = 60.dp,
                                minHeight = 24.dp
                            )
                            .background(
                                color = amountBgColor,
                                shape = RoundedCornerShape(12.dp)
                            )
                    ) {
                        Text(
                            amount,
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(
                                    horizontal = 12.dp,
                                    vertical = 4.dp,
                                ),
                            color = DnevnikTheme.colors.dkWhiteConst,
                            textAlign = TextAlign.Center,
                            style = DnevnikTheme.typography.regularDkCaption,
                        )
                    }
                }
            }
        }

        // Таймер для ограниченых по времени подарков
        val finishDate = gift.timerLabel?.finishDate

        // The countdown appears only when both timerLabel and its finishDate are present. It sits
        // at the top center of the outer Box, above the card.
        if (finishDate != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
            ) {
                // Setting isTimerEnded triggers a recomposition that applies the 0.4 alpha and
                // drops the click handler.
                CountDownTimer(
                    endTime = finishDate,
                    onTimerEnd = {
                        isTimerEnded = true
                    }
                )
            }
        }
    }

    // Keyed on isSelected, so this reruns whenever the selection changes, and the pulse plays each
    // time the card becomes selected.
    LaunchedEffect(isSelected) {
        // Nothing happens on deselection, so the scale is left wherever the pulse takes it.
        if (isSelected) {
            // The pulse runs in the remembered scope rather than the effect's own scope. A change
            // of isSelected restarts the effect but does not cancel a running pulse, so the pulse
            // still finishes back at 1f.
            runAnimation()
        }
    }
}

/**
 * Two previews render the same unselected card, one in the default mode and one in night mode.
 */
@Preview("Unchecked")
@Preview("Unchecked (Dark Theme)", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Widget() {
    AppTheme {
        // The number is turned into a string because amount is passed as text, so the badge reads
        // 3467.
        val fakeAmount = 3467

        UpgradedGiftWidget(
            gift = UpgradedGift(
                id = 1,
                imageUrl = "",
                amount = fakeAmount.toString(),
                timerLabel = null,
            ),
            isSelected = false,
            onClick = {},
        )
    }
}
