/*
 * Tells the view which tracker screen to host, based on the mobileTrackerStoryEnabled experiment
 * in the stored user context.
 */
package ru.jaltatec.app.ui.main.sections.feed.tracker.trackerRoot

import javax.inject.Inject

import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.storage.SettingsRepository

class ChildPositionRootPresenter @Inject constructor(
    private val settingsRepository: SettingsRepository
) : BasePresenter<ChildPositionRootView>() {
    fun setFragmentByExperiment() {
        val experiment =
            settingsRepository.userContext?.experiments?.mobileTrackerStoryEnabled() == true
        if (experiment) {
            view?.setChildPositionNewFragment()
        } else {
            view?.setChildPositionOldFragment()
        }
    }
}
