package ru.jaltatec.app.ui.main.sections.grades.views

/**
 * Stateless no-argument callback; invoking it has no effect at all.
 */
private object ScreenPreviewNoop2 : () -> Unit {
    override fun invoke() {}
}
