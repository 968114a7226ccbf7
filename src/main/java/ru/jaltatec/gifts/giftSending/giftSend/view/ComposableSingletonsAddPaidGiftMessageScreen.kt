package ru.jaltatec.gifts.giftSending.giftSend.view

import androidx.compose.runtime.Composable
import ru.jaltatec.gifts.giftSending.giftPick.repository.PickGiftRepositoryMock

// Preview content for the paid gift message screen, filled with mock data
object `ComposableSingletons$AddPaidGiftMessageScreenKt` {
    /**
     * Renders with the fourth mock gift, so the mock list needs at least four entries. The long
     * message, double spaces included, exercises wrapping, and requestErrorPayInfo is false.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        AddGiftMessageScreen(
            gift = PickGiftRepositoryMock.mockGifts[3],
            requestErrorPayInfo = false,
            initialMessage =
                "Дорогой Василий, сердешно поздравляю  тебя  с днем  танкиста. Счастья, радости, " +
                    "здоровья ",
            sendMessage = {  },
            isPermissionsAllowed = true,
            isWaitingForPermissionScreen = false,
            requestFreeGift = {  }
        )
    }
}
