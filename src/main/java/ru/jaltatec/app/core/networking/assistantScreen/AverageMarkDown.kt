/*
 * An assistant event holding an optional mark, an average mark and the average's change as text;
 * any field absent from the input decodes as null.
 */
package ru.jaltatec.app.core.networking.assistantScreen

import kotlinx.serialization.Serializable

@Serializable
data class AverageMarkDown(
    val averageMarkChange: String?=null,
    val mark: AssistantMark?=null,
    val averageMark: AssistantAverageMark?=null
): AssistantEvent()
