package ru.jaltatec.app.ui.main.sections.grades.views

import ru.jaltatec.app.core.networking.responses.Period

/**
 * Callback that accepts a list of periods and ignores it entirely.
 */
private object ScreenPreviewPeriodsIgnorer : (List<Period>) -> Unit {
    override fun invoke(p1: List<Period>) {}
}
