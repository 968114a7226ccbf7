/*
 * Works like the other string no-op callbacks: the string is dropped unused.
 */
package ru.jaltatec.high_five.receivedHighFive.view

private object IgnoredStringParameterListener: (String) -> Unit {
    override fun invoke(p1: String) {}
}
