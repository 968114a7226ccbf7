/*
 * Serializable feed item for a period-results screen that reports a subject's weekly average mark
 * change, carrying the subject, a description and the previous and current average marks in nested
 * models.
 */
package ru.jaltatec.app.core.networking.periodResultsScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.ui.main.sections.feed.periodResults.view.PeriodResultItem
import ru.jaltatec.app.ui.main.sections.feed.periodResults.view.ViewType

@Serializable
data class WeeklyAverageIncreaseEvent(override val sharingText: String?, val title: String? = null, val subjectCard: SubjectCard? = null) : PeriodResultItem {
    /**
     * Derived from the data-class hash of sharingText, title and subjectCard when the object is
     * built, so items with equal content get equal ids.
     */
    override val itemId: Long = hashCode().toLong()
    override val viewType: ViewType = ViewType.WeeklyAverageIncreaseEvent

    @Serializable
    data class SubjectCard(val subject: Subject? = null, val description: String? = null, val prevAverageMark: Mark? = null, val currentAverageMark: Mark? = null)

    @Serializable
    data class Subject(val id: Long, val name: String? = null, override val metadata: MetaData?) : RestrictableDataModel

    @Serializable
    data class Mark(val value: String? = null, val mood: String? = null)
}
