/*
 * Holds an assistant event with a from and to mark, an average mark and a list of mark counts, and
 * serves as a restrictable model through its metadata.
 */
package ru.jaltatec.app.core.networking.assistantScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RestrictableDataModel

/**
 * Every field but metadata defaults to null, so those keys may be absent when decoding.
 */
@Serializable
data class AverageMarkCanBeUp(
    val markFrom: AssistantMark? = null,
    val markTo: AssistantMark? = null,
    val averageMark: AssistantAverageMark? = null,
    val marksToAchieve: List<AssistantMarksCount>? = null,
    override val metadata: MetaData?
) : AssistantEvent(), RestrictableDataModel
