/*
 * Feed item holding an optional widget summary and reward screen, shown with the
 * rating-achievements view type.
 */
package ru.jaltatec.core.networking.feedScreen.rating

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.rewardScreen.RewardScreen

@Serializable
data class Reward(
    val widget : Widget? = null,
    val screen : RewardScreen? = null
) : FeedItem() {

    /**
     * Id comes from the data-class hash of both fields, so equal rewards share an id.
     */
    override val itemId: Long
        get() = hashCode().toLong()

    override val viewType: ViewType
        get() = ViewType.RATING_ACHIEVEMENTS

    @Serializable
    data class Widget(
        val title : String? = null,
        val imageUrl : String? = null,
        val rarityText : String? = null,
    )
}
