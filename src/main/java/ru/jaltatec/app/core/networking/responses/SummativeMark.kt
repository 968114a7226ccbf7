/*
 * Holds nullable section and quarter marks and formats each as text, using a dash when absent.
 */
package ru.jaltatec.app.core.networking.responses

data class SummativeMark(val sectionMark: Float?, val quarterMark: Float?, val summativeMarkMood: String?) {
    fun getSectionMarkString(): String {
        return sectionMark?.toString() ?: "-"
    }

    fun getQuarterMarkString(): String {
        return quarterMark?.toString() ?: "-"
    }

    /**
     * True only when both marks are present; a mood alone does not count.
     */
    fun isNotEmpty(): Boolean {
        return sectionMark != null && quarterMark != null
    }
}
