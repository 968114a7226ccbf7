/*
 * Supplies a no-argument callback whose invoke returns at once and does nothing.
 */
package ru.jaltatec.periodresults.view

private object NoOpAction11 : () -> Unit {
    override fun invoke() {

    }
}
