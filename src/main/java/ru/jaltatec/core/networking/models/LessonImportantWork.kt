/*
 * Serializable lesson work entry; workTypeName has no default, so decoding fails without it.
 */
package ru.jaltatec.core.networking.models

import kotlinx.serialization.Serializable

@Serializable
data class LessonImportantWork(
    val workTypeName: String,
)
