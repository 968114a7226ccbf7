/*
 * Describes one lesson as it arrives from the network and is shown in the feed, with the date read
 * through a custom serializer and the object also usable with Java serialization.
 */
package ru.jaltatec.app.core.networking.feedScreen

import java.time.LocalDate

import kotlinx.serialization.Serializable

import ru.jaltatec.app.core.networking.customSerializers.LocalDateSerializer
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.core.networking.models.HomeWork
import ru.jaltatec.app.core.networking.models.Hours
import ru.jaltatec.app.core.networking.models.LessonComment
import ru.jaltatec.app.core.networking.models.Subject
import ru.jaltatec.app.core.networking.models.WorkMark
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

/**
 * Every property except metadata has a default, mostly null, so a lesson can be built from only
 * the fields it needs.
 */
@Serializable
data class Lesson(
    var id: Long? = null,
    var number: Int? = null,
    var place: String? = null,

    var hours: Hours? = null,
    @Serializable(with = LocalDateSerializer::class)
    var date: LocalDate? = null,
    var isCanceled: Boolean? = null,
    var comment: LessonComment? = null,
    var theme: String? = null,

    var subject: Subject?= null,
    var importantWorks: List<String>? = null,
    var homework: HomeWork? = null,
    var hasAttachment: Boolean? = null,
    var workMarks: List<WorkMark>? = null,
    var isEmpty: Boolean = false,
    override val metadata: MetaData?,
): FeedItem(), java.io.Serializable, RestrictableDataModel {
    /**
     * Every lesson shows with the same schedule view type, whatever its isEmpty or isCanceled
     * values.
     */
    override val viewType: ViewType
        get() = ViewType.DAY_BOOK_SCHEDULE
    /**
     * A null id becomes 0, so several lessons without an id all report itemId 0.
     */
    override val itemId: Long
        get() = id ?: 0L
}
