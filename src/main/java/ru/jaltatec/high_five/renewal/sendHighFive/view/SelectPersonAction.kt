/*
 * Binds one selectable person into a no-argument action. Each call pushes a SelectPerson event
 * that carries that same person.
 */
package ru.jaltatec.high_five.renewal.sendHighFive.view

internal class SelectPersonAction(
    private val pushEvent: (HighFiveRenewalScreenEvent) -> Unit,
    private val selectablePerson: HighFiveRenewalScreenState.Content.SelectablePerson
) : () -> Unit {
    override fun invoke() = pushEvent(HighFiveRenewalScreenEvent.SelectPerson(selectablePerson))
}
