package ru.jaltatec.app.ui.main.sections.grades.views

/**
 * Two-argument callback with a nullable second string; it discards both values.
 */
private object ScreenPreviewPairIgnorer2 : (String, String?) -> Unit {
    override fun invoke(p1: String, p2: String?) {}
}
