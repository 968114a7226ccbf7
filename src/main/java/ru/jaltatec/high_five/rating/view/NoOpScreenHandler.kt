/*
 * Takes a Screen value and discards it without any side effect.
 */
package ru.jaltatec.high_five.rating.view

import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

private object NoOpScreenHandler : (Screen) -> Unit {
    override fun invoke(p1: Screen) {
        // empty
    }
}
