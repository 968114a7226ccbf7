/*
 * Wraps a no-argument callback so invoking this object runs it unchanged.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

internal class DaybookHomeworksScreenLambda(
  private val openDaybookHomeworksScreen: Function0<Unit>
) : Function0<Unit> {
  override fun invoke() = openDaybookHomeworksScreen.invoke()
}
