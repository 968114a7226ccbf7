/*
 * Parameterless callback object whose invoke has an empty body, so calling it does nothing.
 */
package ru.jaltatec.periodresults.view

internal object ScreenEmptyAction3 : () -> Unit {

    override fun invoke() {
    }
}
