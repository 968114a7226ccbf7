/*
 * Draws a round back-arrow button for Compose screens. It is a 38dp circle filled with the theme's
 * translucent black, holding a white arrow icon, and it calls onClick on tap with an unbounded
 * ripple. Preview shows it inside AppTheme with an empty handler.
 */
package ru.jaltatec.high_five.main.composeComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.R

@Composable
fun BackButton(
    onClick: () -> Unit
) {
    // remember keeps one interaction source across recompositions, so the ripple's pressed state
    // is not lost.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes first, so touch and ripple cover the whole 38dp circle. The padding of 10 at
    // the start and 12 elsewhere leaves a 16 by 14dp icon area, shifted 1dp toward the start.
    Icon(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = false),
                onClick = onClick
            )
            .background(
                color = DnevnikTheme.colors.dkTransparentBlack20,
                shape = CircleShape
            )
            .size(38.dp)
            .padding(10.dp, 12.dp, 12.dp, 12.dp),
        painter = painterResource(R.drawable.ic_arrow_back_white),
        contentDescription = "",
        tint = DnevnikTheme.colors.dkWhiteConst
    )
}

@Composable
@Preview
private fun Preview() {
    AppTheme {
        // The empty handler exists only so the preview can render.
        BackButton(onClick = {

        })
    }
}
