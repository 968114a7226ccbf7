/*
 * A second Screen handler that likewise ignores its argument entirely.
 */
package ru.jaltatec.high_five.rating.view

import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

private object NoOpScreenHandlerTwo : (Screen) -> Unit {
    override fun invoke(p1: Screen) {
        // empty
    }
}
