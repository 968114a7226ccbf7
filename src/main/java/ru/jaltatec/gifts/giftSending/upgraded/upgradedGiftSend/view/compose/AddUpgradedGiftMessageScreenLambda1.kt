/*
 * Renders AddUpgradedGiftMessageScreen once with fixed arguments: an upgraded mock gift, Russian
 * sample text, no-op callbacks and literal strings.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose

import androidx.compose.runtime.Composable
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.PickUpgradedGiftRepositoryMock

/**
 * All arguments are positional, so their order must match the screen's parameter list, and index 1
 * needs at least two mock gifts.
 */
internal val AddUpgradedGiftMessageScreenLambda1: @Composable () -> Unit = {
    AddUpgradedGiftMessageScreen(
        PickUpgradedGiftRepositoryMock.mockGifts[1],
        false,
        "Дорогой Пётр, сердешно поздравляю  тебя  с днем  танкиста. Счастья, радости, здоровья ",
        {},
        true,
        false,
        {},
        "privacyPolicyUrl",
        "userAgreementUrl"
    )
}
