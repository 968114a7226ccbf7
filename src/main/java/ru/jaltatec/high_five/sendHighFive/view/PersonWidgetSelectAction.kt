/*
 * Binds an event sink to one person, producing a click callback that pushes SelectPerson for that
 * person.
 */
package ru.jaltatec.high_five.sendHighFive.view

private fun ((HighFiveScreenEvent) -> Unit).toPersonSelectAction(
    selectablePerson: HighFiveScreenState.Content.SelectablePerson
): () -> Unit = { this(HighFiveScreenEvent.SelectPerson(selectablePerson)) }
