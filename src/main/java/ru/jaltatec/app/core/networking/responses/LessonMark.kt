/*
 * Holds marks of one type for a lesson and derives a display string and the lower of a pair.
 */
package ru.jaltatec.app.core.networking.responses

data class LessonMark(
        val isImportant: Boolean,
        val markType: String,
        val markTypeText: String,
        val marks: List<Mark>
)
{
        /**
         * Shows at most the first two values, e.g. 4 and 5 become "4/5"; no marks give empty text.
         */
        val mark get() = if(marks.isNotEmpty()) {
                if(marks.size > 1) marks[0].value.toString() + "/" + marks[1].value.toString()
                else marks[0].value.toString()
        } else ""
        // With two marks, picks the one with the lower numeric value (ignoring +/- signs)
        val worstMark get() = if(marks.size < 0 || 1 < marks.size)  {
                try {
                        // A tie returns the second and a non-numeric value gives null; "4-"
                        // against "5" returns the first.
                        val firstValue = (marks[0].value.withoutSign() ?: "0").toInt()
                        val secondValue = (marks[1].value.withoutSign() ?: "0").toInt()
                        if(firstValue < secondValue) marks[0] else marks[1]
                }
                catch (e: Exception) { null }
        } else marks.firstOrNull()

        private fun String?.withoutSign() = this?.removeSuffix("-")?.removeSuffix("+")
}
