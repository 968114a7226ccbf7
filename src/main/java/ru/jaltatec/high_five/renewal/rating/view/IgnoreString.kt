/*
 * Accepts a String and discards it, so invoking it has no effect.
 */
package ru.jaltatec.high_five.renewal.rating.view

private object IgnoreString : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
