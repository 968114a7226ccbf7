/*
 * Gives the gift-success screen the name GiftSuccess for analytics metrics.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import ru.jaltatec.analytics.MetricsScreen

internal class SendGiftSuccessMetricsScreen : MetricsScreen {

    override val name: String = "GiftSuccess"
}
