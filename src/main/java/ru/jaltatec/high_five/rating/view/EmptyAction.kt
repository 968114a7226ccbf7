/*
 * A shared zero-argument callable whose invocation does nothing at all.
 */
package ru.jaltatec.high_five.rating.view

private object EmptyAction : () -> Unit {
    override fun invoke() {
        // empty
    }
}
