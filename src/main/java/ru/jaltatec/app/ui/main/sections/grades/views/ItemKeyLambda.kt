/*
 * Turns a list index into the key that key computes for that item.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

internal class ItemKeyLambda(
  private val key: Function1<Any, Any>,
  private val items: List<Any>
) : Function1<Int, Any> {
  override fun invoke(index: Int): Any = key.invoke(items.get(index))
}
