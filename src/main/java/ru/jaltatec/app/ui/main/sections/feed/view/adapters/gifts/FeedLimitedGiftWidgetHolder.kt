/*
 * Shows a limited-time gift card in the feed, drawn with Compose inside a view holder. The holder
 * sets its Compose content once, and applyData only swaps the item held in a state object, which
 * recomposes LimitedGiftWidget. That composable stacks a confetti image behind a column of gift
 * image, title, text and, when the item has a finish date, a CountDownTimer. The timer ticks once
 * per second through a keyed LaunchedEffect. On reaching zero it calls back into the widget, which
 * dims the card to 40% opacity and drops its click handler.
 */
package ru.jaltatec.app.ui.main.sections.feed.view.adapters.gifts

import androidx.compose.runtime.mutableStateOf
import ru.jaltatec.app.databinding.ItemFeedRatingLimitedGiftBinding
import ru.jaltatec.app.ui.main.sections.feed.view.FeedItemHolder
import ru.jaltatec.core.FeedItemClickListener
import ru.jaltatec.core.networking.feedScreen.gifts.FeedLimitedGiftWidget
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.GlideImage
import java.time.Duration
import java.time.OffsetDateTime
import kotlinx.coroutines.delay
import ru.jaltatec.app.R
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

class FeedLimitedGiftWidgetHolder(
    val viewBinding: ItemFeedRatingLimitedGiftBinding,
    private val clickListener: FeedItemClickListener
) : FeedItemHolder<FeedLimitedGiftWidget>(viewBinding.root){

    /**
     * A new value recomposes the content set in init, so rebinding a reused holder needs no second
     * setContent call.
     */
    private val composeState = mutableStateOf<FeedLimitedGiftWidget?>(null)

    init {
        // The widget is rendered only after data has been applied
        viewBinding.highFiveComposeContainer.setContent {
            AppTheme {
                composeState.value?.let {
                    LimitedGiftWidget(it) {
                        clickListener.feedItemClick(it)
                    }
                }
            }
        }
    }

    override fun applyData(data: FeedLimitedGiftWidget) {
        composeState.value = data
    }

}

@Suppress("DestructuringDeclarationWithTooManyEntries")
@Composable
fun LimitedGiftWidget(
    data: FeedLimitedGiftWidget,
    mainClickAction: () -> Unit,
) {
    val shape = RoundedCornerShape(12.dp)
    // Keyed on the finish date, so binding an item with a different date creates a fresh false
    // flag and restores full opacity and clicks, while the same date keeps the flag.
    var timerEnd = remember(data.timerLabel?.finishDate) { mutableStateOf(false) }
    val alpha = if (timerEnd.value) 0.4f else 1f

    // После окончания таймера виджет не кликабелен
    val rootModifier = if (timerEnd.value) {
        Modifier
    } else {
        Modifier.clickable { mainClickAction() }
    }

    // Order matters: alpha dims background and content together, and clip comes before the click
    // modifier so its ripple stays inside the rounded shape.
    Box(
        modifier = Modifier
            .wrapContentWidth(Alignment.CenterHorizontally)
            .widthIn(min = 120.dp)
            .alpha(alpha)
            .height(140.dp)
            .background(brush = DnevnikTheme.colors.dkDarkBlueGradient, shape)
            .clip(shape)
            .then(rootModifier)
            .semantics {
                testTagsAsResourceId = true
            }.testTag("limitedGiftRoot".asUiTestTag()),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Box draws its children in order, so the confetti is the backdrop and the column is drawn
        // over it.
        Image(
            painter = painterResource(R.drawable.confetti_1),
            modifier = Modifier.width(120.dp),
            contentDescription = ""
        )

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GiftImage(data.imageUrl.orEmpty())

            Text(
                data.title ?: "",
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp, top = 4.dp)
                    .align(Alignment.CenterHorizontally)
                    .testTag("limitedGiftTitle".asUiTestTag()),
                color = DnevnikTheme.colors.dkWhiteConst,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DnevnikTheme.typography.boldDkCaption
            )

            Text(
                data.text ?: "",
                modifier = Modifier.testTag("limitedGiftText".asUiTestTag()),
                color = DnevnikTheme.colors.dkWhiteConst,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = DnevnikTheme.typography.regularDkCaption
            )

            // Without a timer label or finish date no timer is shown and timerEnd never turns
            // true, so such a card stays clickable.
            data.timerLabel?.finishDate?.let {
                CountDownTimer(it) { timerEnd.value = true }
            }
        }
    }

}

/**
 * Clamps at zero: when now equals or passes endTime, ZERO is returned instead of a negative
 * duration, and zero is the value the timer treats as finished.
 */
private fun getRemainingTime(endTime: OffsetDateTime): Duration {
    val now = OffsetDateTime.now()

    return if (now.isBefore(endTime)) {
        Duration.between(now, endTime)
    } else {
        Duration.ZERO
    }
}

@Composable
private fun CountDownTimer(
    endTime: OffsetDateTime,
    onTimerEnd: () -> Unit,
) {
    val remainingTime = remember { mutableStateOf(Duration.ZERO) }

    LaunchedEffect(endTime) {
        remainingTime.value = getRemainingTime(endTime)
    }

    // Keyed on the remaining time, so each assignment after the delay relaunches this effect, and
    // that relaunch is the once-per-second loop. When the value is zero the effect calls
    // onTimerEnd and assigns nothing, so the loop ends.
    LaunchedEffect(remainingTime.value, endTime) {
        if (remainingTime.value.isZero) {
            onTimerEnd()
        } else {
            delay(1_000)
            remainingTime.value = getRemainingTime(endTime)
        }
    }

    // Whole seconds only; e.g. 3725 s gives 1 h, (3725 % 3600) / 60 = 2 min and 5 s, shown as
    // 01:02:05. Hours are not capped, so 100 h shows as 100.
    val seconds = remainingTime.value.seconds
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val remainingSeconds = seconds % 60

    Row(
        modifier = Modifier.padding(start = 8.dp, end = 8.dp, top = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TimeChunk("%02d".format(hours))
        TimeChunkDelimiter()
        TimeChunk("%02d".format(minutes))
        TimeChunkDelimiter()
        TimeChunk("%02d".format(remainingSeconds))
    }
}

@Composable
private fun TimeChunkDelimiter() {
    Text(
        text = ":",
        color = DnevnikTheme.colors.dkWhiteConst,
        style = DnevnikTheme.typography.boldDkCaption3,
    )
}

@Composable
private fun TimeChunk(chunk: String) {
    // The box is at least 22dp square and grows only if the text needs more room.
    Box(
        modifier = Modifier
            .sizeIn(minWidth = 22.dp, minHeight = 22.dp)
            .background(DnevnikTheme.colors.dkUnderButtonBlueGradient, RoundedCornerShape(4.dp))
            .padding(horizontal = 2.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = chunk,
            color = DnevnikTheme.colors.dkWhiteConst,
            textAlign = TextAlign.Center,
            maxLines = 1,
            style = DnevnikTheme.typography.regularDkText,
        )
    }
}


@Composable
private fun GiftImage(
    data: String,
) {
    GlideImage(
        data,
        "",
        modifier = Modifier
            .padding(top = 8.dp)
            .size(57.dp)
    )
}

/**
 * The finish time is one hour ahead, so the preview shows roughly an hour remaining.
 */
@Preview
@Composable
private fun Preview() {
    val time = OffsetDateTime.now().plusHours(1)
    val timerLabel = FeedLimitedGiftWidget.TimerLabel(
        time
    )

    val widget = FeedLimitedGiftWidget(
        title = "Подарок дня",
        text = "Успей подарить",
        imageUrl = "url",
        timerLabel = timerLabel
    )
    AppTheme {
        LimitedGiftWidget(widget) {

        }
    }
}
