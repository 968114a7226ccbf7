package ru.jaltatec.app.ui.main.sections.grades.finalGrades.view

import androidx.compose.ui.tooling.preview.Preview

/**
 * Shows a preview on a small and on a large phone.
 */
@Preview(name = "small phone", device = "spec:width=360dp,height=640dp", showBackground = true)
@Preview(name = "large phone", device = "spec:width=411dp,height=891dp", showBackground = true)
annotation class DevicePreviews
