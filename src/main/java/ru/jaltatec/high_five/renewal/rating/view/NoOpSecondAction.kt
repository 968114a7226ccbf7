/*
 * Another parameterless callback whose invocation does nothing and returns Unit.
 */
package ru.jaltatec.high_five.renewal.rating.view

private object NoOpSecondAction : () -> Unit {
    override fun invoke() = Unit
}
