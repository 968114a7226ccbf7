/*
 * Serializable period-results list item for a weekly top rating event, with optional title, image
 * and context person.
 */
package ru.jaltatec.app.core.networking.periodResultsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.ui.main.sections.feed.periodResults.view.PeriodResultItem
import ru.jaltatec.app.ui.main.sections.feed.periodResults.view.ViewType

@Serializable
data class WeeklyTopRatingEvent(
    override val sharingText: String?,
    val title: String? = null,
    val imageUrl: String? = null,
    val contextPerson: ContextPerson? = null,
) : PeriodResultItem {
    /**
     * Computed once at construction from the data-class hashCode, which covers only the four
     * constructor properties, so events with equal values get the same itemId.
     */
    override val itemId = this.hashCode().toLong()
    override val viewType = ViewType.WeeklyTopRatingEvent
}
