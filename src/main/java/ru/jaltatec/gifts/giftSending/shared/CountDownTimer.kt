/*
 * Shows a rounded pill with an hourglass icon and the time left until endTime as
 * hours:minutes:seconds, and calls onTimerEnd once that moment is reached. The remaining Duration
 * is kept in Compose state, and an effect keyed on it waits one second, recomputes it from the
 * clock and so relaunches itself until the value is zero.
 */
package ru.jaltatec.gifts.giftSending.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.Duration
import java.time.OffsetDateTime
import kotlinx.coroutines.delay
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.gifts.R

@Composable
fun CountDownTimer(
    endTime: OffsetDateTime,
    onTimerEnd: () -> Unit,
) {
    var remainingTime by remember { mutableStateOf(getRemainingTime(endTime)) }

    val seconds = remainingTime.seconds
    // Worked example: 7265 seconds gives hours 2, minutes (7265 % 3600 = 65) / 60 = 1 and secs 5,
    // shown as "02:01:05". Hours are not capped at 24, and %02d only sets a minimum width, so 100
    // hours shows as "100:00:00".
    val hours = seconds / 3600
    val minutes = (seconds % 3600) / 60
    val secs = seconds % 60

    // Re-launched on every change of remainingTime: ticks once per second until zero
    LaunchedEffect(remainingTime) {
        // After zero the state is not written again, so the key stays the same and the effect is
        // not relaunched to call onTimerEnd a second time.
        if (remainingTime.isZero) {
            onTimerEnd()
        } else {
            delay(1000)
            // The value is recomputed from the clock instead of subtracting a second, so late
            // ticks don't make it drift. The new value changes the effect key, which starts the
            // next tick.
            remainingTime = getRemainingTime(endTime)
        }
    }

    Row(
        Modifier
            .background(DnevnikTheme.colors.dkAvatarPurple, RoundedCornerShape(16.dp))
            .heightIn(min = 27.dp)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.ic_hourglass),
            contentDescription = "",
            modifier = Modifier
                .size(14.dp)
                .align(Alignment.CenterVertically),
            tint = DnevnikTheme.colors.dkWhiteConst
        )
        Text(
            text = String.format("%02d:%02d:%02d", hours, minutes, secs),
            modifier = Modifier.align(Alignment.CenterVertically),
            style = DnevnikTheme.typography.regularDkText,
            color = DnevnikTheme.colors.dkWhiteConst
        )
    }
}

/**
 * A past endTime is clamped to ZERO instead of a negative Duration, which the isZero check depends
 * on.
 */
private fun getRemainingTime(endTime: OffsetDateTime) =
    OffsetDateTime.now().let {
        if (it.isBefore(endTime)) Duration.between(it, endTime) else Duration.ZERO
    }

@Preview
@Composable
private fun Preview() {
    AppTheme {
        // The preview ends two hours from now, so it shows about "02:00:00".
        CountDownTimer(
            endTime = OffsetDateTime.now().plusHours(2),
            onTimerEnd = {},
        )
    }
}
