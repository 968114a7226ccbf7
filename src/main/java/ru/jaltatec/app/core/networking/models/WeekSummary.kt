/*
 * Week summary record decoded with kotlinx.serialization, with its date read through
 * LocalDateSerializer, that also serves as a feed item and carries restriction metadata.
 */
package ru.jaltatec.app.core.networking.models

import java.time.LocalDate
import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.customSerializers.LocalDateSerializer
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.app.core.networking.gradesScreen.AverageMark
import ru.jaltatec.app.core.networking.responses.SubjectMark
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem

/**
 * Every constructor field is nullable, so an explicit null for any of them decodes.
 */
@Serializable
data class WeekSummary(
    @Serializable(with = LocalDateSerializer::class)
    val date: LocalDate?,
    val subject: Subject?,
    val subjectMarks: List<SubjectMark>?,
    val averageMarks: AverageMark?,
    val summativeMarksV2: WeekSummarySummativeMarkV2?,
    val messengerEntryPoint: MessengerEntryPoint?,

    override val metadata: MetaData?
): FeedItem(), RestrictableDataModel {
    /**
     * Fixed at 0 for every instance, so this id never tells two summaries apart.
     */
    override val itemId: Long
        get() = 0L
    /**
     * Constant, so every instance is classed as WEEK_SUMMARY whatever its fields hold.
     */
    override val viewType: ViewType
        get() = ViewType.WEEK_SUMMARY
}
