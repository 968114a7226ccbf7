/*
 * Adapts an item-level key function to index lookups over the skeleton list.
 */
package ru.jaltatec.gifts.myGifts.view

class SkeletonKeyAt(private val key: (Any?) -> Any, private val items: List<Any>) :
    (Int) -> Any {
    override fun invoke(i: Int): Any {
        val item = items[i]
        return key(item)
    }
}
