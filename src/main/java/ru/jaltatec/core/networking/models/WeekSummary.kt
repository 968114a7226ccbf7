/*
 * Serializable feed entry for one week's summary, with every field nullable and the date read
 * through LocalDateSerializer; it exposes its metadata as a RestrictableDataModel.
 */
package ru.jaltatec.core.networking.models

import java.time.LocalDate

import kotlinx.serialization.Serializable

import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.customSerializers.LocalDateSerializer
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel
import ru.jaltatec.core.networking.subjectDetailsScreen.SubjectMark

@Serializable
data class WeekSummary(
    @Serializable(LocalDateSerializer::class)
    val date: LocalDate?,
    val subject: Subject?,
    val subjectMarks: List<SubjectMark>?,
    val averageMarks: AverageMark?,
    val summativeMarksV2: WeekSummarySummativeMarkV2?,
    val messengerEntryPoint: MessengerEntryPoint?,
    override val metadata: MetaData?
) : FeedItem(), RestrictableDataModel {

    /**
     * Every instance reports WEEK_SUMMARY, whatever its fields hold.
     */
    override val viewType: ViewType
        get() = ViewType.WEEK_SUMMARY

    /**
     * The id is the constant 0 for every instance, so it does not distinguish one week summary
     * from another.
     */
    override val itemId: Long
        get() = 0
}
