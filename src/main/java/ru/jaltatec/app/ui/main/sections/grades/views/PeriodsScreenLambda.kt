/*
 * Passes a list of Period objects unchanged to openPeriodsScreen each time it is invoked.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import ru.jaltatec.app.core.networking.responses.Period

internal class PeriodsScreenLambda(
  private val openPeriodsScreen: Function1<List<Period>, Unit>
) : Function1<List<Period>, Unit> {
  override fun invoke(periods: List<Period>) = openPeriodsScreen.invoke(periods)
}
