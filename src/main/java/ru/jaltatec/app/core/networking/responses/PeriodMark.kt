/*
 * Pairs a list of marks with the period they belong to; either field stays null when the
 * serialized data omits it.
 */
package ru.jaltatec.app.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.gradesScreen.Mark

@Serializable
data class PeriodMark (
    var marks: List<Mark>? = null,
    var period: Period? = null
)
