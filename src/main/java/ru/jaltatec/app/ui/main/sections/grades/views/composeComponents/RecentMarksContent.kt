/*
 * Emits one RecentMark composable for each of the subject's recent marks, in list order.
 */
package ru.jaltatec.app.ui.main.sections.grades.views.composeComponents

import androidx.compose.runtime.Composable
import ru.jaltatec.app.core.networking.gradesScreen.SubjectMarks

private class RecentMarksContent(
    private val marks: SubjectMarks,
) {
    @Composable
    fun Content() {
        // A null list emits nothing.
        marks.recentMarks?.forEach { mark ->
            RecentMark(mark)
        }
    }
}
