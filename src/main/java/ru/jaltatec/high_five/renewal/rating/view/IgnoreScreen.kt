/*
 * Callback taking a Screen that ignores it and does nothing.
 */
package ru.jaltatec.high_five.renewal.rating.view

import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

private object IgnoreScreen : (Screen) -> Unit {
    override fun invoke(screen: Screen) = Unit
}
