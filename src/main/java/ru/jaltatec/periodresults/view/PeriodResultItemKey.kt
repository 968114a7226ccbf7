package ru.jaltatec.periodresults.view

// Maps an item index of the lazy row to the key of the item at that position.
class PeriodResultItemKey(
    private val key: (PeriodResultItem) -> Any,
    private val items: List<PeriodResultItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        // Throws IndexOutOfBoundsException when index is outside 0 until items.size.
        return key(items[index])
    }
}
