/*
 * Callback that receives the person picked from the selection sheet.
 */
package ru.jaltatec.app.ui.main.dialogs

import ru.jaltatec.app.core.networking.responses.ContextPerson

interface SelectPersonListener {
    fun personSelected(person: ContextPerson)
}
