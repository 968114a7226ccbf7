/*
 * Holds one daybook lesson as a serializable feed item with all fields optional, fixes its view
 * type to the daybook schedule, and derives display flags from which fields are filled in.
 */
package ru.jaltatec.core.networking.models

import java.time.LocalDateTime

import kotlinx.serialization.Serializable

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.customSerializers.LocalDateTimeSerializer
import ru.jaltatec.core.networking.daybookScreen.DaybookAssistantWidget

@Serializable
data class DaybookLesson constructor(
    var id: Long? = null,
    var number: Int? = null,
    var place: String? = null,
    @Serializable(LocalDateTimeSerializer::class) var startDateTime: LocalDateTime? = null,
    @Serializable(LocalDateTimeSerializer::class) var endDateTime: LocalDateTime? = null,
    var hours: Hours? = null,
    var date: Long? = null,
    var isCanceled: Boolean? = null,
    var comment: LessonComment? = null,
    var theme: String? = null,
    var subject: Subject? = null,
    var importantWorks: List<String>? = null,
    val assistantWidget: DaybookAssistantWidget? = null,
    var homework: HomeWork? = null,
    var hasAttachment: Boolean? = null,
    var workMarks: List<WorkMark>? = null,
    var isEmpty: Boolean? = false,
    val reward: Reward? = null,
    val homeworkChangedLabel: String? = null
) : FeedItem(), java.io.Serializable {

    // Serialized, but kept out of equals/hashCode/toString/copy
    var ratingAndRewardsEnabled: Boolean = true

    /**
     * A null id maps to 0, so every lesson without an id reports the same item id.
     */
    override val itemId: Long
        get() = id ?: 0

    override val viewType: ViewType
        get() = ViewType.DAY_BOOK_SCHEDULE

    fun homeWorkExists(): Boolean {
        return homework != null
    }

    fun hasImportantWork(): Boolean {
        // A null list and an empty list both count as no important work.
        return !importantWorks.isNullOrEmpty()
    }

    fun hasTime(): Boolean {
        // Time exists when hours is present and not empty, or when both start and end are set;
        // null hours with only a start time gives false.
        return hours?.isEmpty() == false || (startDateTime != null && endDateTime != null)
    }

    fun hasPlace(): Boolean {
        return place != null
    }

    fun hasMarks(): Boolean {
        return !workMarks.isNullOrEmpty()
    }

    fun isChanged(): Boolean {
        // Changed status comes only from a non-empty label, not from inspecting the homework
        // itself.
        return !homeworkChangedLabel.isNullOrEmpty()
    }
}
