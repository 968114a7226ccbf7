package ru.jaltatec.gifts.giftSending.giftSend.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.gifts.R
import ru.jaltatec.gifts.giftSending.giftPick.repository.PickGiftRepositoryMock

/**
 * In the label, maxLines = 1 with Ellipsis cuts a long translation instead of growing the button,
 * and lookups by the "sendOneMoreText" tag must match that exact string. The preview needs at
 * least four mock gifts. If that gift has no imageUrl, an empty string stands in so the non-null
 * parameter is met. Every action, logMetric included, is a no-op.
 */
object ComposableSingletonsGiftSendSuccessScreen {
    // Label of the "send one more gift" button
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth()
                .testTag("sendOneMoreText".asUiTestTag()),
            text = stringResource(R.string.send_one_more_gift),
            color = DnevnikTheme.colors.dkDefaultBlue,
            style = DnevnikTheme.typography.boldDkHeadline.copy(),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }

    // Preview content for the gift sending success screen, filled with mock data
    internal val `lambda-2`: @Composable () -> Unit = {
        GiftSendSuccessScreen(
            giftUrl = PickGiftRepositoryMock.mockGifts[3].imageUrl ?: "",
            title = "Супер!!!",
            subtitle = "Подарок и поздравления уже отправлены получателю. " +
                    "Смирнов Олег сможет увидеть подарок в мобильном приложении.",
            sendOneMoreAction = {  },
            closeAction = {  },
            paddingValues = PaddingValues(16.dp),
            logMetric = { _, _ -> }
        )
    }
}
