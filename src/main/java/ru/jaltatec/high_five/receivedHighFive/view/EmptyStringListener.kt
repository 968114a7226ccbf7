/*
 * A shared string callback that ignores its argument and does nothing.
 */
package ru.jaltatec.high_five.receivedHighFive.view

private object EmptyStringListener: (String) -> Unit {
    override fun invoke(p1: String) {}
}
