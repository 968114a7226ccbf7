/*
 * Singleton string callback that ignores its argument and returns nothing.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(it: String) {
        // No-op
    }
}
