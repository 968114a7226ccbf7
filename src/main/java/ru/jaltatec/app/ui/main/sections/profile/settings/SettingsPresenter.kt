/*
 * Reads and writes the settings screen's values in SettingsRepository and pushes them into the
 * attached SettingsView. From construction it listens to the subscription state stream on the main
 * thread and reruns the theme selector setup on every emission. View calls are null-safe, so
 * emissions that come before a view is attached only read the repository.
 */
package ru.jaltatec.app.ui.main.sections.profile.settings

import androidx.lifecycle.Lifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.payments.ISubscriptionStateProvider
import ru.jaltatec.app.core.storage.SettingsRepository

class SettingsPresenter(
    val settingsRepository: SettingsRepository,
    val subscriptionStateProvider: ISubscriptionStateProvider
) : BasePresenter<SettingsView>() {

    init {
        observePaymentStateChanges()
    }

    private fun observePaymentStateChanges() {
        // The disposable is kept in the base class's compositeDisposable, and an error reaches
        // showError only if a view is attached.
        compositeDisposable.add(
            subscriptionStateProvider.subscriptionStateSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        onPaymentStateChanged()
                    },
                    {
                        view?.showError(it)
                    }
                )
        )
    }

    private fun onPaymentStateChanged() {
        initUIModeSwitcher()
    }

    override fun onAttachView(
        view: SettingsView,
        viewLifecycle: Lifecycle
    ) {
        super.onAttachView(view, viewLifecycle)
        initUIModeSwitcher()

        // A missing user context or experiments object counts as false through the == true check,
        // which hides the post invitation switch.
        val experiments = settingsRepository.getUserContext()?.experiments
        view.setMainRatingSettingChecked( settingsRepository.getMainRatingSetting())
        val isExperimentUseful = experiments?.let { exps ->
            exps.communityInvitationExperimentEnabled() || exps.publicAutoSubscribeMobileExperimentEnabled()
        } == true
        view.setPostInvitationSwitchChecked(settingsRepository.getPostInvitationShown(), isExperimentUseful)
    }

    private fun initUIModeSwitcher() {
        val uiMode = settingsRepository.getDefaultNightMode()
        view?.initUIModeSwitcher(uiMode)
    }

    /**
     * Only persists the mode, and the fragment applies it itself through AppCompatDelegate.
     */
    fun setDefaultMode(mode: Int) {
        settingsRepository.setDefaultNightMode(mode)
    }

    fun setMainRatingSetting(isChecked: Boolean) {
        settingsRepository.setMainRatingSetting(isChecked)
    }
    fun setPostInvitationShown(isChecked: Boolean) {
        settingsRepository.setPostInvitationShown(isChecked)
    }
}
