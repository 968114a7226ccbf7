/*
 * Supplies a parameterless composable that copies the first mock gift with a timer label and
 * MetaData(true), then renders it with GiftWidget, passing true and an empty callback.
 */
package ru.jaltatec.gifts.giftSending.giftPick.view.compose

import androidx.compose.runtime.Composable
import java.time.OffsetDateTime
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.gifts.data.Gift
import ru.jaltatec.gifts.data.TimerLabel
import ru.jaltatec.gifts.giftSending.giftPick.repository.PickGiftRepositoryMock

/**
 * first() throws when mockGifts is empty, and the timer is read from OffsetDateTime.now() each
 * time the lambda body runs.
 */
internal object ComposableSingletonsGiftWidgetKt {
    // Preview content: first mock gift with a timer ending in two hours
    val `lambda-1`: @Composable () -> Unit = {
        val gift: Gift = PickGiftRepositoryMock.mockGifts.first()
        val metaData: MetaData = MetaData(true)
        val copy: Gift = gift.copy(
            timerLabel = TimerLabel(OffsetDateTime.now().plusHours(2L)),
            metadata = metaData
        )
        GiftWidget(copy, true) {
        }
    }
}
