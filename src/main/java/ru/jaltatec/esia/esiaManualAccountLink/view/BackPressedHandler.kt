/*
 * Wraps a back-press callback as a function object that forwards each call.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

internal class BackPressedHandler(
    private val onBackPressed: () -> Unit
) : () -> Unit {
    override fun invoke() = onBackPressed()
}
