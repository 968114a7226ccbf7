/*
 * Calls the presenter makes: show the codes and build their share button, and either may get null.
 */
package ru.jaltatec.app.ui.main.sections.profile.groupTariff.view

import ru.jaltatec.app.core.fragments.CoreView
import ru.jaltatec.app.core.networking.profileScreen.ActivationCode

interface GroupTariffCodeListView: CoreView {

    fun showCodes(codes: List<ActivationCode>?)

    fun inflateStickyButton(codes: List<ActivationCode>?)
}
