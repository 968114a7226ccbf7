package ru.jaltatec.app.ui.main.sections.grades.views

/**
 * Two-argument callback with a nullable first string; it ignores both.
 */
private object ScreenPreviewPairIgnorer1 : (String?, String) -> Unit {
    override fun invoke(p1: String?, p2: String) {}
}
