/*
 * A serializable holder that pairs a work type code and its name with an optional list of marks.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.models.Mark

@Serializable
data class PeriodFinalMark(
    var workType: String? = "",
    var workTypeName: String? = "",
    var marks: List<Mark>? = null
)
