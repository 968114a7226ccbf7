/*
 * Holds a stored composable that renders YearPickerContent with study years from
 * studyYearsControlMock.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector

import androidx.compose.runtime.Composable
import ru.jaltatec.core.networking.gradesBySubjectScreen.studyYearsControlMock

object ComposableSingletonsYearSelectorBottomSheetKt {
  // Year picker filled with mock study years
  internal val lambda_1: @Composable () -> Unit = {
    studyYearsControlMock().studyYears?.let {
      // Nothing is drawn when the mock has no years. The selection callback is empty.
      YearPickerContent(it) {}
    }
  }
}
