/*
 * Serializable assistant event carrying a mark, the average mark and its change.
 */
package ru.jaltatec.app.core.networking.assistantScreen

import kotlinx.serialization.Serializable

/**
 * All fields default to null, so any may be absent when decoding.
 */
@Serializable
data class AverageMarkUp(
    val averageMarkChange: String? = null,
    val mark: AssistantMark? = null,
    val averageMark: AssistantAverageMark? = null,
) : AssistantEvent()
