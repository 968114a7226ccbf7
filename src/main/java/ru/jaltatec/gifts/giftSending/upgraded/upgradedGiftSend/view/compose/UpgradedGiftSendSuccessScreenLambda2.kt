/*
 * Shows UpgradedGiftSendSuccessScreen with a fixed Russian title and subtitle, 16 dp padding and
 * no-op callbacks.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.jaltatec.gifts.giftSending.giftPick.repository.PickGiftRepositoryMock

/**
 * Index 3 needs at least four mock gifts, and a null imageUrl becomes an empty giftUrl.
 */
internal val UpgradedGiftSendSuccessScreenLambda2: @Composable () -> Unit = {
    UpgradedGiftSendSuccessScreen(
        giftUrl = PickGiftRepositoryMock.mockGifts[3].imageUrl ?: "",
        title = "Супер!!!",
        subtitle = "Подарок и поздравления уже отправлены получателю. Смирнов Олег сможет увидеть подарок в мобильном приложении.",
        sendOneMoreAction = {},
        closeAction = {},
        paddingValues = PaddingValues(16.dp),
        logMetric = { _, _ -> }
    )
}
