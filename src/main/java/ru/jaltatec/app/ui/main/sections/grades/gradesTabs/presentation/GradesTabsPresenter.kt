/*
 * Presents the grades tab screen for whichever person is currently selected, and lets the user
 * pick a study year. Once a view is attached, each person emitted by the context-person provider
 * is shown on the view. The tabs are then rebuilt from the reporting-period type of the person
 * stored in settings. The year picker reads its list of years and the current selection from the
 * year provider, and the chosen year is written back to that provider.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs.presentation

import androidx.lifecycle.Lifecycle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import ru.jaltatec.app.core.fragments.BasePresenter
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.GradesTabsView
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.IStudyYearProvider
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.gradesBySubjectScreen.StudyYear
import ru.jaltatec.core.repository.SettingsRepository
import ru.jaltatec.core.utils.IContextPersonProvider

class GradesTabsPresenter(
    private val contextPersonProvider: IContextPersonProvider,
    private val settingsRepository: SettingsRepository,
    private val yearProvider: IStudyYearProvider
) : BasePresenter<GradesTabsView>() {
    override fun onAttachView(
        view: GradesTabsView,
        viewLifecycle: Lifecycle
    ) {
        super.onAttachView(view, viewLifecycle)
        // The subscription starts only after super.onAttachView, so view is already set when the
        // first person arrives.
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
        // A missing period type becomes an empty string, so the tabs are still built when settings
        // hold no person or period.
        view?.setupTabsWithViewPager(getPeriodType().orEmpty())
    }

    fun getPeriodType(): String? {
        // Reads the person saved in settings, not the one just emitted by the subject, and returns
        // null if any link in the chain is null.
        return settingsRepository.getSelectedPerson()?.reportingPeriodGroup?.currentPeriod?.type
    }

    /**
     * Opens the year picker only when the years are known; the selected year, or else the first
     * one, is passed as the current year.
     */
    fun onYearSelectorClick() {
        val years = yearProvider.studyYearsList
        val current = yearProvider.selectedStudyYearSubject.value?.data ?: years.firstOrNull() ?: return
        view?.showYearSelector(current, years)
    }

    fun onYearSelected(year: StudyYear) {
        yearProvider.updateSelectedStudyYear(year)
    }
}
