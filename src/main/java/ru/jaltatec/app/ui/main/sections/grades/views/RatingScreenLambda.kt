/*
 * Delegates each call directly to openRatingScreen, with no arguments or added logic.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

internal class RatingScreenLambda(
  private val openRatingScreen: Function0<Unit>
) : Function0<Unit> {
  override fun invoke() = openRatingScreen.invoke()
}
