/*
 * Groups the gift widget sections that a feed payload may carry, each one optional.
 */
package ru.jaltatec.core.networking.feedScreen.gifts

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys missing from serialized input decode without error.
 */
@Serializable
data class FeedGiftWidget(
    val newGifts: FeedNewGiftWidget? = null,
    val birthday: FeedBirthdayGiftWidget? = null,
    val holiday: FeedHolidayGiftWidget? = null,
    val sendGifts: FeedSendGiftWidget? = null,
    val showGifts: FeedShowGiftWidget? = null,
    val limitedGift: FeedLimitedGiftWidget? = null,
)
