/*
 * Serializable period-results entry holding a title and ranking places, shown through the
 * PeriodResultItem interface.
 */
package ru.jaltatec.app.core.networking.periodResultsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.ui.main.sections.feed.periodResults.view.PeriodResultItem
import ru.jaltatec.app.ui.main.sections.feed.periodResults.view.ViewType

@Serializable
data class TopRatingEvent(
    var title: String? = null,
    var rankingPlaces: List<RankingPlaces>? = null,
    override val sharingText: String?
) : PeriodResultItem {

    // Serialized, but kept out of equals/hashCode/copy
    var contextPerson: ContextPerson? = null

    /**
     * Taken from the data-class hashCode, so only title, rankingPlaces and sharingText count.
     * Equal content gives equal ids, and reassigning title or rankingPlaces changes the id.
     */
    override val itemId: Long get() = hashCode().toLong()
    override val viewType: ViewType get() = ViewType.TopRatingEvent
}
