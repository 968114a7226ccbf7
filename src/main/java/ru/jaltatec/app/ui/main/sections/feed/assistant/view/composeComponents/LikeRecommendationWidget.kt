/*
 * Renders a full-width row with an icon and caption on the left and a text button on the right,
 * pushed apart by SpaceBetween. When the button is tapped, it runs context.openUrl(url) first and
 * then the caller's logMetric callback. All colors and text styles come from DnevnikTheme, and
 * both texts drop font padding so they centre against the icon.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.app.core.openUrl
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

@Composable
fun LikeRecommendationWidget(
    url: String,
    logMetric: () -> Unit
) {
    // Read here during composition because the onClick lambda runs later, outside composition,
    // where a CompositionLocal cannot be read.
    val context = LocalContext.current
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The inner row keeps the icon and caption together as one left-hand group, so
        // SpaceBetween only splits that group from the button.
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_hand),
                contentDescription = "",
                modifier = Modifier.size(18.dp),
            )
            Text(
                text = stringResource(id = R.string.like_recommendation),
                modifier = Modifier.padding(start = 4.dp),
                color = DnevnikTheme.colors.dkTextColor,
                style = DnevnikTheme.typography.regularDkCaption.copy(
                    platformStyle = PlatformTextStyle(
                        includeFontPadding = false
                    )
                )
            )
        }
        // logMetric runs only after openUrl returns. The 4.dp start padding keeps the button from
        // touching the caption when space is tight.
        TextButton(
            onClick = {
                context.openUrl(url)
                logMetric()
            },
            modifier = Modifier.padding(start = 4.dp)
        ) {
            Text(
                text = stringResource(id = R.string.get_recommendation),
                color = DnevnikTheme.colors.dkBlue,
                style = DnevnikTheme.typography.regularDkSubhead.copy(
                    platformStyle = PlatformTextStyle(includeFontPadding = false)
                )
            )
        }
    }
}
