package ru.jaltatec.app.ui.main.sections.daybook.data

/**
 * Which lessons the daybook list shows: all, those with marks (or a teacher comment), or those
 * with homework.
 */
sealed class FilterState {
    data object AllLessons : FilterState()
    data object LessonsWithMarks : FilterState()
    data object LessonsWithHomework : FilterState()
}
