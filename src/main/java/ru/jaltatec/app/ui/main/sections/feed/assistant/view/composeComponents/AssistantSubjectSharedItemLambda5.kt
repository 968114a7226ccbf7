/*
 * Draws BoxScope overlay content: a rounded dkGray badge with a fixed mark above a short label,
 * plus a sad-reaction icon, both anchored to the box's bottom-end corner. Both rely on align from
 * BoxScope, so this only works as box content.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.jaltatec.app.R
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme

@Suppress("ObjectPropertyName")
internal val `lambda-5`: @Composable BoxScope.() -> Unit = @Composable {
    // Modifier order matters here: the background with its 12 dp rounded shape is applied before
    // padding, so the 8 dp padding falls inside the colored area.
    Column(
        modifier = Modifier
            .wrapContentWidth()
            .background(
                color = DnevnikTheme.colors.dkGray,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(8.dp)
            .align(Alignment.BottomEnd),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "2.54",
            style = DnevnikTheme.typography.boldDkTitle3
        )
        // The label comes from a string resource and is lowercased with Kotlin's
        // locale-independent lowercase().
        Text(
            text = stringResource(R.string.avg_mark_short).lowercase(),
            style = DnevnikTheme.typography.regularDkCaption5,
            color = DnevnikTheme.colors.dkLightText
        )
    }

    // Uses the same bottom-end anchor as the badge; 48 dp end padding keeps the 28 dp icon 48 dp
    // from the right edge, and offset lowers it 8 dp without changing its layout size.
    Image(
        painter = painterResource(R.drawable.ic_reaction_sad),
        contentDescription = "",
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(end = 48.dp)
            .size(28.dp)
            .offset(y = 8.dp)
    )
}
