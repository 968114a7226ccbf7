/*
 * Key function that returns null for any item it is given.
 */
package ru.jaltatec.gifts.myGifts.view

object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}
