/*
 * Serializable period mark whose fields all default to null, with mood kept as plain text.
 */
package ru.jaltatec.periodresults.data

import kotlinx.serialization.Serializable

@Serializable
data class PeriodResultsMark(

    var markValue: Int? = null,

    var percent: Int? = null,

    var mood: String? = null,

    ) {

    enum class Mood {
        Good,
        Average,
        Bad
    }

    /**
     * Named mark values from two through five.
     */
    companion object {
        const val MARK_VALUE_FIVE = 5
        const val MARK_VALUE_FOUR = 4
        const val MARK_VALUE_TREE = 3
        const val MARK_VALUE_TWO = 2
    }
}
