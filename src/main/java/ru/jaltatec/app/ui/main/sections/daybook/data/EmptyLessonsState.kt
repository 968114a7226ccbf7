package ru.jaltatec.app.ui.main.sections.daybook.data

/**
 * Why a day shows no lesson rows: no lessons at all, none with marks, or none with homework.
 */
enum class EmptyLessonsState {
    NO_LESSONS,
    NO_MARKS,
    NO_HOMEWORKS
}
