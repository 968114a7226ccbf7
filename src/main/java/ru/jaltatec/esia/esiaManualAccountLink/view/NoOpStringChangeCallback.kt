/*
 * Singleton string callback that discards its input, behaving like NoOpStringCallback.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

internal object NoOpStringChangeCallback : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
