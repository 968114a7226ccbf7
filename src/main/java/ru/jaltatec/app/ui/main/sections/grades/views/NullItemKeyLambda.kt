/*
 * Gives every item a null result, ignoring the argument entirely.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

internal object NullItemKeyLambda : Function1<Any?, Any?> {
  override fun invoke(item: Any?): Any? = null
}
