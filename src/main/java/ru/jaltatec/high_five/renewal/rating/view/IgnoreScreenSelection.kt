/*
 * Screen selection callback that discards the given Screen and does nothing.
 */
package ru.jaltatec.high_five.renewal.rating.view

import ru.jaltatec.high_five.renewal.rating.repository.data.Screen

private object IgnoreScreenSelection : (Screen) -> Unit {
    override fun invoke(screen: Screen) = Unit
}
