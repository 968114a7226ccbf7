/*
 * Shared singleton no-argument action that does nothing, usable wherever a callback is required.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
