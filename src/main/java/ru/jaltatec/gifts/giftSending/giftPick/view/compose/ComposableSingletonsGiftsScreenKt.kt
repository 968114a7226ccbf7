package ru.jaltatec.gifts.giftSending.giftPick.view.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.jaltatec.gifts.data.Gift
import ru.jaltatec.gifts.data.Person
import ru.jaltatec.gifts.giftSending.giftPick.repository.PickGiftRepositoryMock
import ru.jaltatec.gifts.giftSending.giftSend.repository.SendGiftRepositoryMock

/**
 * mockReceivers[1] throws unless there are at least two receivers. getOrNull(3) gives a null
 * gift when fewer than four mock gifts exist. Both callbacks do nothing.
 */
internal object ComposableSingletonsGiftsScreenKt {
    // Preview content: mock gifts screen for the second mock receiver
    val `lambda-1`: @Composable () -> Unit = {
        val gifts = PickGiftRepositoryMock.mockGifts
        val receiver: Person = SendGiftRepositoryMock.mockReceivers[1]
        val gift: Gift? = PickGiftRepositoryMock.mockGifts.getOrNull(3)
        val loadingInProgress: Boolean = true
        val contentPadding: PaddingValues = PaddingValues(16.dp)
        GiftsScreen(
            gifts,
            receiver,
            gift,
            loadingInProgress,
            {
            },
            contentPadding,
            {
            }
        )
    }
}
