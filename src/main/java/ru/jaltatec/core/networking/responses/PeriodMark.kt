/*
 * A serializable pairing of a period with its marks, which also exposes those marks as one
 * slash-joined string.
 */
package ru.jaltatec.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.Period
import ru.jaltatec.core.networking.models.Mark

@Serializable
data class PeriodMark(
    var marks: List<Mark>? = null,
    var period: Period? = null,
) {
    /**
     * Two mark values 4 and 5 give "4/5", and an empty list gives "". The result is null when
     * marks is null.
     */
    val value get() = marks?.map { it.value }?.joinToString("/")
}
