package ru.jaltatec.app.ui.main.sections.daybook.data

/**
 * EventBus event posted when a homework attachment upload has finished, successfully or not.
 */
data class AttachmentTaskEvent(
    val lessonId: Long,
    val success: Boolean
)
