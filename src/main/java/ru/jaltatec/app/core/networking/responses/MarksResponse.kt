/*
 * Carries a period's subject marks with optional rating and ask-teacher data; every field defaults
 * to null.
 */
package ru.jaltatec.app.core.networking.responses

import ru.jaltatec.app.core.networking.models.AskTeacher
import ru.jaltatec.app.core.networking.models.Rating

data class MarksResponse(
	var periodNumber: Long? = null,
	var periodMarks: List<SubjectMarks>? = null,
	val rating: Rating? = null,
	val askTeacher: AskTeacher? = null
)
