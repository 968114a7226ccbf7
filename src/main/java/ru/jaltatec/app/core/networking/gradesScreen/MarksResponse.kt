/*
 * Holds a decoded grades response: period number, per-subject marks, and optional rating,
 * ask-teacher and paywall-button blocks.
 */
package ru.jaltatec.app.core.networking.gradesScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.models.AskTeacher

/**
 * Every field defaults to null, so decoding accepts JSON that omits any key; the two var fields
 * can be reassigned afterwards.
 */
@Serializable
data class MarksResponse(
    var periodNumber: Long? = null,
    var periodMarks: List<SubjectMarks>? = null,
    val rating: GradesRatingWidget? = null,
    val askTeacher: AskTeacher? = null,
    val goToPaywallButton : GoToPaywallButton? = null,
)
