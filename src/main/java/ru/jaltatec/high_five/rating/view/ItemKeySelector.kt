/*
 * Turns a list index into key(items[index]); an out-of-range index throws.
 */
package ru.jaltatec.high_five.rating.view

private class ItemKeySelector(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
