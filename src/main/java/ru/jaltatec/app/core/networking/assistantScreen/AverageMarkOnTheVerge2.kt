/*
 * Assistant event carrying an optional mark, average mark and marks to achieve.
 */
package ru.jaltatec.app.core.networking.assistantScreen

import kotlinx.serialization.Serializable

/**
 * Null defaults make each field optional when decoding.
 */
@Serializable
data class AverageMarkOnTheVerge2(
    val mark: AssistantMark? = null,
    val averageMark: AssistantAverageMark? = null,
    val marksToAchieve: List<AssistantMark>? = null
): AssistantEvent()
