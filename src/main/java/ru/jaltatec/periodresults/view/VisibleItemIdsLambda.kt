/*
 * Returns the indices of the items visible in the list's current layout, read afresh on each call.
 */
package ru.jaltatec.periodresults.view

import androidx.compose.foundation.lazy.LazyListState

class VisibleItemIdsLambda(
    private val lazyListState: LazyListState
) : () -> List<Int> {
    override fun invoke(): List<Int> = lazyListState.layoutInfo.visibleItemsInfo.let {
        if (it.isEmpty()) {
            emptyList()
        } else {
            it.map { itemInfo -> itemInfo.index }
        }
    }
}
