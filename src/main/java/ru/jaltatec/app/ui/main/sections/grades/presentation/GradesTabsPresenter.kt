package ru.jaltatec.app.ui.main.sections.grades.presentation

import androidx.lifecycle.Lifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.core.networking.responses.ContextPerson
import ru.jaltatec.app.core.storage.SettingsRepository
import ru.jaltatec.app.core.utils.IContextPersonProvider
import ru.jaltatec.app.ui.main.sections.grades.views.GradesTabsView

class GradesTabsPresenter(
    private val contextPersonProvider: IContextPersonProvider,
    private val settingsRepository: SettingsRepository
) : BasePresenter<GradesTabsView>() {
    override fun onAttachView(
        view: GradesTabsView,
        viewLifecycle: Lifecycle?
    ) {
        super.onAttachView(view, viewLifecycle)
        // Runs on each attach; every emitted person updates the header and rebuilds the tabs.
        observePersonChanges()
    }

    private fun observePersonChanges() {
        compositeDisposable.add(
            contextPersonProvider.contextPersonSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { onPersonChanged(it) },
                    { it.printStackTrace() }
                )
        )
    }

    private fun onPersonChanged(contextPerson: ContextPerson) {
        view?.showPerson(contextPerson)
        view?.setupTabsWithViewPager()
    }

    /**
     * Reads the person saved in settings, not the latest emitted one. Returns null if that person,
     * its period group or its current period is missing.
     */
    fun getPeriodType(): String? {
        return settingsRepository.getSelectedPerson()?.reportingPeriodGroup?.currentPeriod?.type
    }
}
