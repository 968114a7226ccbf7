/*
 * A zero-argument callable that does nothing when it is invoked.
 */
package ru.jaltatec.high_five.rating.view

private object NoOpAction : () -> Unit {
    override fun invoke() {
        // empty
    }
}
