/*
 * Feed entry of view type RATING carrying a list of ranking places and a position.
 */
package ru.jaltatec.app.core.networking.models

import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.networking.responses.RankingPlace
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

data class Rating (
    val rankingPlaces: List<RankingPlace>?,
    val rankingPosition: RankingPosition?
) : FeedItem() {

    var person: ContextPerson? = null

    override val viewType: ViewType get() = ViewType.RATING

    /**
     * The id comes from the data-class hash of both constructor fields, so setting person never
     * changes it.
     */
    override val itemId: Long get() = hashCode().toLong()

    override val serializableName: String get() = "Ratings"
}
