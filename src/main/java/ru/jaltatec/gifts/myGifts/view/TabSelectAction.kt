/*
 * Click action that passes this tab's fixed index to the selection callback.
 */
package ru.jaltatec.gifts.myGifts.view

class TabSelectAction(private val onTabSelected: (Int) -> Unit, private val index: Int) :
    Function0<Unit> {
    override fun invoke() {
        onTabSelected.invoke(index)
    }
}
