/*
 * Renders one full-width row that asks the user to rate the page, with a hand icon and caption on
 * the left and a survey button on the right. Tapping the button passes `url` to the `openUrl`
 * context extension and then calls `logMetric`. The composable keeps no state of its own, so the
 * caller supplies both the link and the logging callback.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.openUrl

@Composable
fun LikePageWidget(
    url: String,
    logMetric: () -> Unit
) {
    // The context is read here during composition because a CompositionLocal cannot be read from
    // inside the non-composable `onClick` lambda.
    val context = LocalContext.current

    // SpaceBetween pushes the icon-and-caption group to the start edge and the button to the end
    // edge, both inset by 16dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_hand),
                contentDescription = "",
                modifier = Modifier.size(18.dp),
            )
            // Turning off `includeFontPadding` drops the extra font padding, so the caption's
            // height follows its glyphs and lines up with the 18dp icon.
            Text(
                text = stringResource(R.string.like_page),
                modifier = Modifier.padding(start = 4.dp),
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.regularDkCaption.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
        }
        // The URL is opened before the metric is logged, so an exception thrown by `openUrl` skips
        // the `logMetric` call.
        TextButton(
            onClick = { context.openUrl(url); logMetric.invoke() },
            modifier = Modifier.padding(start = 4.dp)
        ) {
            Text(stringResource(R.string.take_survey), color = DnevnikTheme.colors.dkDefaultBlue, style = DnevnikTheme.typography.regularDkCaption)
        }
    }
}
