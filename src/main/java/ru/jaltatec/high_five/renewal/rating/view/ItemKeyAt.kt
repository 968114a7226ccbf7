/*
 * Turns a per-item key function into an index-based one by applying it to items[i]; an
 * out-of-range index throws.
 */
package ru.jaltatec.high_five.renewal.rating.view

public class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(i: Int): kotlin.Any? {
        return key(
            items[i]
        )
    }
}
