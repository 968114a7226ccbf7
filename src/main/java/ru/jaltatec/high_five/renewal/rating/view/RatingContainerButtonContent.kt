/*
 * Draws the label of a rating period button inside a row. An optional calendar icon comes first,
 * followed by the container's title in white subheadline text.
 */
package ru.jaltatec.high_five.renewal.rating.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.high_five.renewal.rating.view.composeComponents.RatingContainer

@Composable
private fun RowScope.RatingContainerButtonContent(ratingContainer: RatingContainer) {
    // The icon is drawn only for two or more ratings. A container with 3 ratings shows the icon,
    // while one with 1 or 0 ratings shows only the title.
    if (ratingContainer.ratingList.size > 1) {
        Icon(
            painter = painterResource(ru.jaltatec.high_five.R.drawable.ic_calendar),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            tint = DnevnikTheme.colors.dkWhiteConst
        )
    }
    // The 4 dp start padding separates the title from the icon and still applies when the icon is
    // absent.
    Text(
        text = ratingContainer.title,
        modifier = Modifier.padding(start = 4.dp),
        color = DnevnikTheme.colors.dkWhiteConst,
        style = DnevnikTheme.typography.regularDkSubHeadline
    )
}
