/*
 * A kotlinx-serializable feed entry for one important work, with every field optional, shown to
 * the feed through the FeedItem overrides.
 */
package ru.jaltatec.core.networking.feedScreen

import java.time.LocalDate
import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem
import ru.jaltatec.core.networking.customSerializers.LocalDateSerializer
import ru.jaltatec.core.networking.models.AverageMark
import ru.jaltatec.core.networking.models.MessengerEntryPoint
import ru.jaltatec.core.networking.models.Subject
import ru.jaltatec.core.networking.models.SummativeMark

/**
 * Every field defaults to null, so JSON lacking any key still decodes.
 */
@Serializable
data class ImportantWork(
    val averageMarks: AverageMark? = null,
    val summativeMarks: SummativeMark? = null,
    val summativeMarksV2: ImportantWorkSummativeMarkV2? = null,
    @Serializable(with = LocalDateSerializer::class) val date: LocalDate? = null,
    val lessonId: Long? = null,
    val lessonNumber: Int? = null,
    val subject: Subject? = null,
    val workTypeName: String? = null,
    val messengerEntryPoint: MessengerEntryPoint? = null
) : FeedItem() {

    override val serializableName: String get() = "ImportantWork"
    /**
     * Uses the data-class hashCode over all constructor fields, so equal works share an id, and
     * any changed field gives a new id.
     */
    override val itemId: Long get() = hashCode().toLong()
    override val viewType: ViewType get() = ViewType.FEED_IMPORTANT_WORK

    /**
     * Checks only summativeMarks, so an item with just summativeMarksV2 returns false.
     */
    fun hasSummativeMark(): Boolean = summativeMarks != null
}
