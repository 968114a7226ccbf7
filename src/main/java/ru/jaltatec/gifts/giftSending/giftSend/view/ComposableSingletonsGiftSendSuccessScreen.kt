package ru.jaltatec.gifts.giftSending.giftSend.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.jaltatec.gifts.giftSending.giftPick.repository.PickGiftRepositoryMock

/**
 * The preview needs at least four mock gifts. If that gift has no imageUrl, an empty string stands
 * in so the non-null parameter is met. Every action, logMetric included, is a no-op.
 */
object ComposableSingletonsGiftSendSuccessScreen {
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
