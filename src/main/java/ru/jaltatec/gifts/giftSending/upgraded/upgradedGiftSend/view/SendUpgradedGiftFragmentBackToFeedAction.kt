/*
 * Builds a callback that navigates with the BackToFeed direction on each call and, unlike the
 * back-button action, logs no metric.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.navigation.SendUpgradedGiftNavigationDirections

@JvmName(name = "backToFeedAction")
internal fun SendUpgradedGiftFragment.backToFeedAction(): () -> Unit = {
    navigationApi.navigate(direction = SendUpgradedGiftNavigationDirections.BackToFeed)
}
