/*
 * Reads the group tariff activation codes from the stored user context and hands them to the
 * attached view.
 */
package ru.jaltatec.app.ui.main.sections.profile.groupTariff.presenter

import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.ui.main.sections.profile.groupTariff.view.GroupTariffCodeListView

class GroupTariffCodeListPresenter(
    val settingsRepository: SettingsRepository
) : BasePresenter<GroupTariffCodeListView>() {

    fun showCodes() {
        // The user context is read twice, and a null context or activation reaches the view as a
        // null list.
        view?.showCodes(settingsRepository.getUserContext()?.groupTariffActivation?.codes)
        view?.inflateStickyButton(settingsRepository.getUserContext()?.groupTariffActivation?.codes)
    }
}
