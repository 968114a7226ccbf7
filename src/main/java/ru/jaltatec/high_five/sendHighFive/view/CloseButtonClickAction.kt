/*
 * Wraps a click callback as a function object that forwards each call.
 */
package ru.jaltatec.high_five.sendHighFive.view

private class CloseButtonClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
