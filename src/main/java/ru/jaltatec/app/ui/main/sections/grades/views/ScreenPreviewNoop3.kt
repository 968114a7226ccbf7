package ru.jaltatec.app.ui.main.sections.grades.views

/**
 * No-argument callback that performs nothing when called, any number of times.
 */
private object ScreenPreviewNoop3 : () -> Unit {
    override fun invoke() {}
}
