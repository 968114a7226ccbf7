/*
 * Parameterless callback that does nothing when invoked and returns Unit.
 */
package ru.jaltatec.high_five.renewal.rating.view

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
