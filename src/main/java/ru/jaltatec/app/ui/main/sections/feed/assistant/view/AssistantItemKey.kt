/*
 * Turns a list index into an item key by passing the item at that index to `key`. The index must
 * be within `items`.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

class AssistantItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
