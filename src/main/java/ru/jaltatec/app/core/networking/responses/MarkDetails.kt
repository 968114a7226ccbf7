/*
 * Response model for a group of marks with importance flags and type labels, plus helpers for the
 * first mark and a two-mark check.
 */
package ru.jaltatec.app.core.networking.responses

data class MarkDetails(
    val isFinal: Boolean,
    val isImportant: Boolean,
    val markType: String,
    val markTypeText: String,
    val marks: List<Mark>?
) {

    val firstMark: Mark?
        get() {
            if (marks != null && marks.isNotEmpty()) {
                return marks.first()
            }
            return null
        }

    fun isDoubleMark(): Boolean {
        // A null list gives null, which never equals 2, so this is false.
        return marks?.size == 2
    }
}
