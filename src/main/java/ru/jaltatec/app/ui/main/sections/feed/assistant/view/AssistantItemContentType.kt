/*
 * Turns a list index into a content type by passing the item at that index to `contentType`. The
 * index must be within `items`.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

class AssistantItemContentType(
    private val contentType: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = contentType(items[index])
}
