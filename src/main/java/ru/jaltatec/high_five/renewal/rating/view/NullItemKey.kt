/*
 * Key function that ignores its argument and returns null for every item.
 */
package ru.jaltatec.high_five.renewal.rating.view

public object NullItemKey : (Any?) -> Void? {

    override fun invoke(item: Any?): Void? = null
}
