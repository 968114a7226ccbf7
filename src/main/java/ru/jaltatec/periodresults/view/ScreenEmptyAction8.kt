/*
 * No-argument function object with an empty invoke, so calling it does nothing.
 */
package ru.jaltatec.periodresults.view

internal object ScreenEmptyAction8 : () -> Unit {

    override fun invoke() {
    }
}
