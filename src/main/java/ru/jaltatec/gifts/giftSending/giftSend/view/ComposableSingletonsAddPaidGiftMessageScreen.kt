package ru.jaltatec.gifts.giftSending.giftSend.view

import androidx.compose.runtime.Composable
import ru.jaltatec.gifts.giftSending.giftPick.repository.PickGiftRepositoryMock

// Preview content for the paid gift message screen, filled with mock data
object ComposableSingletonsAddPaidGiftMessageScreen {
    /**
     * Renders with the fourth mock gift, so the mock list needs at least four entries. The long
     * message, double spaces included, exercises wrapping, and loadingInProgress is false.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        AddGiftMessageScreen(
            selectedGift = PickGiftRepositoryMock.mockGifts[3],
            loadingInProgress = false,
            text =
                "Дорогой Василий, сердешно поздравляю  тебя  с днем  танкиста. Счастья, радости, " +
                    "здоровья ",
            pushEvent = {  },
            anonymousSendingEnabled = true,
            senderVisibility = false,
            onBackPressed = {  }
        )
    }
}
