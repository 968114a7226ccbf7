/*
 * Size callback that writes each reported size into shared Compose state, so readers of that state
 * recompose.
 */
package ru.jaltatec.gifts.myGifts.view

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

class GiftCardParentSizeLambda(private val parentSizeDelegate: MutableState<IntSize>) :
    Function1<IntSize, Unit> {
    override fun invoke(size: IntSize) {
        parentSizeDelegate.value = size
    }
}
