/*
 * Lets the menu presenter show user data or end the session.
 */
package ru.jaltatec.app.ui.main.sections.menu.views

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.responses.UserContextResponse

interface MenuFragmentView: CoreView {
    fun displayUserData(userContext: UserContextResponse)
    fun logOut()
}
