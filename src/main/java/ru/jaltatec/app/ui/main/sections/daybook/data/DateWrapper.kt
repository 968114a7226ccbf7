package ru.jaltatec.app.ui.main.sections.daybook.data

import java.io.Serializable
import java.time.OffsetDateTime

/**
 * The date the daybook opens at, passed as a navigation argument (hence Serializable).
 */
data class DateWrapper(
    val date: OffsetDateTime?
) : Serializable
