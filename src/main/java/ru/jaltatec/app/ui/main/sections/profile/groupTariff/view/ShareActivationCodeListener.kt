/*
 * Callback through which a single activation code is passed on to be shared.
 */
package ru.jaltatec.app.ui.main.sections.profile.groupTariff.view

import ru.jaltatec.app.core.networking.profileScreen.ActivationCode

interface ShareActivationCodeListener {

    fun shareCode(code: ActivationCode)
}
