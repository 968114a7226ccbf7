/*
 * Exposes the fragment's logMetric as a two-string function value that composables can take.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

internal fun SendUpgradedGiftFragment.logMetricRef(): (String, String) -> Unit = this::logMetric
