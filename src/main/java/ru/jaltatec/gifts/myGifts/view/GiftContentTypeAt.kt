/*
 * Adapts an item-level content-type function to index lookups, reading the item at that index
 * first.
 */
package ru.jaltatec.gifts.myGifts.view

class GiftContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
