/*
 * Compose widgets that draw marks on the assistant screen: a grey badge with an average mark and
 * its caption, pinned to the bottom-end corner of an enclosing Box, and small rounded chips for a
 * single mark. Both chip overloads take their colour from GetMarkMoodColor applied to the mark's
 * mood and draw the value in constant white. A null mark or value gives an empty label rather than
 * skipping the widget. The preview functions only wrap an empty AppTheme.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.assistantScreen.AssistantAverageMark
import ru.jaltatec.app.core.networking.assistantScreen.AssistantMark
import ru.jaltatec.app.core.networking.assistantScreen.AssistantMarksCount
import ru.jaltatec.app.ui.main.composeComponents.GetMarkMoodColor
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

/**
 * Declared on BoxScope so it can call align(BottomEnd), which means it can only be called inside a
 * Box.
 */
@Composable
fun BoxScope.AverageMark(mark: AssistantAverageMark?) {
    // The background comes before the padding, so the 8dp padding sits inside the rounded grey
    // fill. defaultMinSize keeps the badge at least 62x54dp even when the mark text is empty.
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .defaultMinSize(62.dp, 54.dp)
            .background(
                color = DnevnikTheme.colors.dkGray,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(8.dp)
            .align(Alignment.BottomEnd),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The lock icon replaces the value only when contentRestricted() returns true. A null mark
        // goes to the else branch and shows an empty string coloured by GetMarkMoodColor(null).
        if (mark?.contentRestricted() == true) {
            Icon(
                painterResource(R.drawable.ic_lock_15dp),
                "",
                tint = DnevnikTheme.colors.dkDusk
            )
        } else {
            // The string template turns the value into text, and a null mark or null mark field
            // gives "".
            Text(
                text = "${mark?.mark ?: ""}",
                color = GetMarkMoodColor(mark?.mood),
                style = DnevnikTheme.typography.boldDkTitle3
            )
        }
        // This caption is drawn in both branches, under either the lock or the value, and is
        // lowercased with the default locale.
        Text(
            text = stringResource(id = R.string.avg_mark_short).lowercase(),
            color = DnevnikTheme.colors.dkLightText,
            style = DnevnikTheme.typography.regularDkCaption5
        )
    }
}

@Preview
@Composable
private fun AssistantAverageMarkPreview() {
    AppTheme {
    }
}

//TODO: mb need to be refactored and unite two functions below
@Composable
fun Mark(mark: AssistantMark?) {
    // The height is fixed at 18dp while the width grows with the text from an 18dp minimum, so a
    // long value gives a wider pill.
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .defaultMinSize(18.dp, 18.dp)
            .height(18.dp)
            .background(
                color = GetMarkMoodColor(mark?.mood),
                shape = RoundedCornerShape(4.dp),
            ),
        contentAlignment = Alignment.Center
    ) {
        // With a null mark the text is empty and the chip stays an 18x18dp square in the null-mood
        // colour.
        Text(
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .padding(horizontal = 2.dp),
            text = "${mark?.value ?: ""}",
            color = DnevnikTheme.colors.dkWhiteConst,
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.regularDkCaption
        )
    }
}

/**
 * This overload takes a non-null wrapper whose inner mark may be null. Unlike the overload above,
 * it drops font padding.
 */
@Composable
fun Mark(mark: AssistantMarksCount) {
    // Here height comes before defaultMinSize, the reverse of the overload above. Since both are
    // 18dp, the chip height is still 18dp.
    Box(
        modifier = Modifier
            .wrapContentWidth()
            .height(18.dp)
            .defaultMinSize(18.dp, 18.dp)
            .background(
                color = GetMarkMoodColor(mark.mark?.mood),
                shape = RoundedCornerShape(4.dp),
            ),
        contentAlignment = Alignment.Center
    ) {
        // The value goes in directly without a template, so it must already be a String?. A
        // missing inner mark or value gives "".
        Text(
            modifier = Modifier
                .wrapContentSize(Alignment.Center)
                .padding(horizontal = 2.dp),
            text = mark.mark?.value ?: "",
            color = DnevnikTheme.colors.dkWhiteConst,
            textAlign = TextAlign.Center,
            // no font padding, so the text fits the fixed 18dp height
            style = DnevnikTheme.typography.regularDkCaption.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            )
        )
    }
}

@Preview
@Composable
private fun AssistantMarkPreview() {
    AppTheme {
    }
}
