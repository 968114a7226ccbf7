/*
 * Serializable rating period-results feed entry; all four text fields are optional and default to
 * null.
 */
package ru.jaltatec.core.networking.feedScreen.rating

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
data class FeedPeriodResultsWidget(
    val title: String? = null,
    val buttonText: String? = null,
    val emojiCodepoint: String? = null,
    val eventType: String? = null,
) : FeedItem() {

    /**
     * Hash of all four fields widened to Long, so equal widgets get the same id.
     */
    override val itemId: Long
        get() = hashCode().toLong()

    override val viewType: ViewType
        get() = ViewType.RATING_PERIOD_RESULTS
}
