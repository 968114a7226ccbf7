/*
 * Draws the your_email string resource as a single Text, taking its light-text color and regular
 * subtitle style from DnevnikTheme.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.gifts.R

internal val MailInputDialogLambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.your_email),
        color = DnevnikTheme.colors.dkLightText,
        style = DnevnikTheme.typography.regularDkSubtitle
    )
}
