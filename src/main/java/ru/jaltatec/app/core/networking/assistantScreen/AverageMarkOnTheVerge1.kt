/*
 * An assistant event carrying only an optional mark and average mark, each null when missing from
 * the input.
 */
package ru.jaltatec.app.core.networking.assistantScreen

import kotlinx.serialization.Serializable

@Serializable
data class AverageMarkOnTheVerge1(
    val mark: AssistantMark?=null,
    val averageMark: AssistantAverageMark?=null
): AssistantEvent()
