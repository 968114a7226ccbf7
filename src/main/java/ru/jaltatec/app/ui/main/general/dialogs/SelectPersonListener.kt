/*
 * Callbacks for a chosen person or an avatar tap, with the view.
 */
package ru.jaltatec.app.ui.main.general.dialogs

import android.view.View
import ru.jaltatec.core.networking.ContextPerson

interface SelectPersonListener {
    fun personSelected(person: ContextPerson, view: View)

    fun onChangePersonAvatarClick(person: ContextPerson, view: View)
}
