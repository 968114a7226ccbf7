/*
 * Models the my-gifts screen as loading, success or error; each state may carry a Content holding
 * sent and received gift lists.
 */
package ru.jaltatec.gifts.myGifts.view

import ru.jaltatec.gifts.data.RecentGift

sealed interface MyGiftsScreenState {

    /**
     * Shared by all three states and null by default, so a state can exist without any gift lists.
     */
    val content: Content?

    data class Loading(
        override val content: Content? = null,
    ) : MyGiftsScreenState

    data class Success(
        override val content: Content? = null,
    ) : MyGiftsScreenState

    data class Error(
        val throwable: Throwable,
        override val content: Content? = null,
    ) : MyGiftsScreenState

    data class Content(
        val sentGifts: List<RecentGift> = emptyList(),
        val receivedGifts: List<RecentGift> = emptyList(),
        val isUpgradedGift: Boolean? = false,
    )
}
