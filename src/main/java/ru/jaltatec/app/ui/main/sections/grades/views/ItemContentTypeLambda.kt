/*
 * Maps a list index to a content type by applying contentType to that item.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

internal class ItemContentTypeLambda(
  private val contentType: Function1<Any, Any?>,
  private val items: List<Any>
) : Function1<Int, Any?> {
  override fun invoke(index: Int): Any? = contentType.invoke(items.get(index))
}
