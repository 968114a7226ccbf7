/*
 * A shared no-argument callback whose invocation has no effect.
 */
package ru.jaltatec.high_five.receivedHighFive.view

private object EmptyAction: () -> Unit {
    override fun invoke() {}
}
