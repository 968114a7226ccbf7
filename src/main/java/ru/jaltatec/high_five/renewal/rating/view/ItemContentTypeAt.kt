/*
 * Turns a per-item content-type function into an index-based one by applying it to items[i]; an
 * index outside the list throws.
 */
package ru.jaltatec.high_five.renewal.rating.view

public class ItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(i: Int): kotlin.Any? {
        return contentType(
            items[i]
        )
    }
}
