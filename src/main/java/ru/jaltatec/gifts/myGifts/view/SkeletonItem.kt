package ru.jaltatec.gifts.myGifts.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy list item that shows a gift skeleton
 * */

class SkeletonItem(private val items: List<Any>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every placeholder looks the same, so neither items nor index is read.
        GiftSkeleton()
    }
}
