/*
 * Adapts an item-level key function to index lookups over the item list.
 */
package ru.jaltatec.gifts.myGifts.view

class GiftKeyAt(private val key: (Any?) -> Any, private val items: List<Any?>) :
    (Int) -> Any {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return key(item)
    }
}
