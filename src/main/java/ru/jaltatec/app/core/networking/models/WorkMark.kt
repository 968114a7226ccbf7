/*
 * Reduces the marks for one work to display forms: getMarkValue joins the non-null mark values
 * with slashes, and getWorstMark picks the mark with the lowest numeric unsignedValue.
 */
package ru.jaltatec.app.core.networking.models

import ru.jaltatec.app.core.networking.gradesScreen.Mark
import kotlinx.serialization.Serializable

@Serializable
data class WorkMark(
    val workId: Long?,
    val marks: List<Mark>?
) {
    fun getMarkValue(): String {
        // Null values are skipped, so values 5, null, 4 give "5/4"; a null list gives "".
        return marks?.mapNotNull { it.value }?.joinToString("/") ?: ""
    }

    /**
     * Возвращает оценку с наименьшим unsignedValue; при ошибке разбора — первую оценку
     * */
    fun getWorstMark(): Mark? {
        var worstMark: Mark? = null
        try {
            marks?.let {
                if (it.isNotEmpty()) {
                    worstMark = it[0]
                    if (it.size > 1) {
                        // A first mark without unsignedValue starts at Int.MAX_VALUE, so any
                        // parsable mark replaces it; strict comparison keeps the earlier mark on
                        // ties.
                        var worstValue = worstMark?.unsignedValue?.toInt() ?: Int.MAX_VALUE
                        it.forEach { mark ->
                            mark.unsignedValue?.let { unsignedValue ->
                                val value = unsignedValue.toInt()
                                if (worstValue > value) {
                                    worstMark = mark
                                    worstValue = value
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Reached when toInt throws on non-numeric unsignedValue text.
            worstMark = marks?.getOrNull(0)
        }

        return worstMark
    }
}
