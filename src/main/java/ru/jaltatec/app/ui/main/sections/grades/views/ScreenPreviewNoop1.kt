package ru.jaltatec.app.ui.main.sections.grades.views

/**
 * No-argument callback whose invocation does nothing and returns Unit.
 */
private object ScreenPreviewNoop1 : () -> Unit {
    override fun invoke() {}
}
