package ru.jaltatec.periodresults.view

// Maps an item index of the lazy row to the content type of the item at that position.
class PeriodResultItemContentType(
    private val contentType: (PeriodResultItem) -> Any?,
    private val items: List<PeriodResultItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Throws IndexOutOfBoundsException when index is outside 0 until items.size.
        return contentType(items[index])
    }
}
