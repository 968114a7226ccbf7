/*
 * Adapts an item-level content-type function to index lookups over the skeleton list.
 */
package ru.jaltatec.gifts.myGifts.view

class SkeletonContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return contentType(item)
    }
}
