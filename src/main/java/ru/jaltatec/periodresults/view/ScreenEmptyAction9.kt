/*
 * Stateless no-op callback: invoking it takes no arguments and does nothing.
 */
package ru.jaltatec.periodresults.view

internal object ScreenEmptyAction9 : () -> Unit {

    override fun invoke() {
    }
}
