/*
 * Carries one work type's final marks for a period; when the serialized data omits a field, the
 * names become empty strings and the marks null.
 */
package ru.jaltatec.app.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.gradesScreen.Mark

@Serializable
data class PeriodFinalMark (
    var workType: String? = "",
    var workTypeName: String? = "",
    var marks: List<Mark>? = null
)
