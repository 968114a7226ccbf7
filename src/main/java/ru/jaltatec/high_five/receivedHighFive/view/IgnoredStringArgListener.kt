/*
 * A shared string callback whose body discards the argument and returns.
 */
package ru.jaltatec.high_five.receivedHighFive.view

private object IgnoredStringArgListener: (String) -> Unit {
    override fun invoke(p1: String) {}
}
