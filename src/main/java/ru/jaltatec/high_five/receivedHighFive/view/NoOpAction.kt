/*
 * A shared no-argument callback; invoking it changes nothing.
 */
package ru.jaltatec.high_five.receivedHighFive.view

private object NoOpAction: () -> Unit {
    override fun invoke() {}
}
