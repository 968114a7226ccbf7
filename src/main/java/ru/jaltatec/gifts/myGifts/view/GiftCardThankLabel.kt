/*
 * Row content for a gift card's thank label: a 16 dp message icon followed by the messenger entry
 * point's text, both drawn in the theme's default blue.
 */
package ru.jaltatec.gifts.myGifts.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.gifts.R
import ru.jaltatec.gifts.data.RecentGift

class GiftCardThankLabel(private val gift: RecentGift) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Icon and text are emitted one after another, so they sit side by side in the caller's
        // row.
        Icon(
            painterResource(R.drawable.ic_message),
            "drawable icons",
            Modifier.size(16.0f.dp),
            DnevnikTheme.colors.dkDefaultBlue
        )
        // The text falls back to empty when the gift has no entry point, and the 16 dp horizontal
        // padding keeps it apart from the icon.
        Text(
            this.gift.messengerEntryPoint?.text ?: "",
            Modifier.padding(16.0f.dp, 0.0f.dp).testTag(asUiTestTag("thankText")),
            DnevnikTheme.colors.dkDefaultBlue,
            style = DnevnikTheme.typography.regularDkText
        )
    }
}
