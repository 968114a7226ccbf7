/*
 * A shared screen-event callback that ignores every event it receives.
 */
package ru.jaltatec.high_five.receivedHighFive.view

private object EmptyEventListener: (ReceivedHighFiveScreenEvent) -> Unit {
    override fun invoke(p1: ReceivedHighFiveScreenEvent) {}
}
