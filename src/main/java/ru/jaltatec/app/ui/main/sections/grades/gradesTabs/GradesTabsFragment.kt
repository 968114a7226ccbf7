/*
 * Shows the grades screen as a tabbed pager with two pages, one labelled by the reporting period
 * type and one for finals, under a toolbar with the person's avatar and a study-year selector. The
 * Dagger component is kept across configuration changes and injected in onCreate, so presenter and
 * analytics exist before onViewCreated attaches the view and builds the pager. The presenter then
 * drives the screen through showPerson and showYearSelector, and a picked year goes back through
 * onYearSelected. Selecting a tab logs an analytics action for the fragment behind it.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesTabs

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerGradesTabsScreenComponent
import ru.jaltatec.app.core.di.components.GradesTabsScreenComponent
import ru.jaltatec.app.core.di.dependencies.GradesTabsScreenDependencies
import ru.jaltatec.app.core.doOnApplyWindowInsets
import ru.jaltatec.app.databinding.FragmentGradesTabsBinding
import ru.jaltatec.app.ui.main.general.ContextPersonInteraction
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.presentation.GradesTabsPresenter
import ru.jaltatec.app.ui.main.sections.grades.gradesTabs.yearSelector.YearSelectorBottomSheet
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.gradesBySubjectScreen.StudyYear
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.LetterAvatar
import ru.jaltatec.core_ui.TopLevelFragment
import ru.jaltatec.core_ui.toPx

class GradesTabsFragment : CoreFragment(R.layout.fragment_grades_tabs), GradesTabsView, TopLevelFragment {

    override val name: String = "LessonsListMarks"

    @Inject
    override lateinit var analytics: Analytics

    // Component is kept in a view model holder so it survives configuration changes
    private val component: GradesTabsScreenComponent by nonConfigurationInstance {
        // Built lazily, so the first access (the inject call in onCreate) creates it.
        DaggerGradesTabsScreenComponent.factory()
            .create(findDependenciesByClass(GradesTabsScreenDependencies::class.java))
    }

    private val args: GradesTabsFragmentArgs by navArgs()

    /**
     * Set in onViewCreated and cleared in onDestroyView; every view access goes through a safe
     * call and does nothing while no view exists.
     */
    private var viewBinding: FragmentGradesTabsBinding? = null

    @Inject
    lateinit var presenter: GradesTabsPresenter

    /**
     * Assigned in initViews; onTabSelectedListener reads it, so a tab event before initViews would
     * throw.
     */
    lateinit var gradesTabsAdapter: GradesTabsAdapter

    companion object {
        const val PERIOD_EXTRA = "periodId"
        /**
         * Pager positions as passed to getPageTitle: 0 gets the period-type label, 1 the finals
         * label, and any other position gets an empty title.
         */
        private const val GRADES_BY_SUBJECT_INDEX = 0
        private const val GRADES_AVERAGE_INDEX = 1
        const val METRICS_EXTRA_EDU_SELECT_SECTION = "EduSelectSection"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated, which uses presenter at once.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = FragmentGradesTabsBinding.bind(view)
        // Attached before initViews because initViews asks the presenter for the period type.
        presenter.onAttachView(this, lifecycle)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen jumps back to the page from the
        // navigation arguments, without animation.
        args.activePage?.let { page ->
            viewBinding?.viewPager?.setCurrentItem(page.page, false)
        }
    }

    private fun initViews() {
        viewBinding?.let {
            gradesTabsAdapter = GradesTabsAdapter(this, context, args.periodId)
            it.viewPager.adapter = gradesTabsAdapter
            // A null period type becomes an empty string.
            setupTabsWithViewPager(presenter.getPeriodType().orEmpty())

            it.gradesTabs.run {
                // Cleared first so the listener that setupTabsWithViewPager has just added is not
                // registered twice.
                clearOnTabSelectedListeners()
                addOnTabSelectedListener(onTabSelectedListener)
            }

            it.gradesTabsToolbar.doOnApplyWindowInsets { v, insets, padding ->
                val statusBarHeight = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                // Adds the status bar height to the top padding given to the callback, e.g. 24 px
                // of status bar over 8 px of padding gives 32 px.
                v.updatePadding(top = statusBarHeight + padding.top)
                insets
            }

            it.titleTextView.text = getString(R.string.main_menu_grades)
            it.avatarImageView.setOnClickListener {
                (activity as? ContextPersonInteraction)?.showSelectPersonDialog()
            }
            it.yearSelector.setOnClickListener {
                presenter.onYearSelectorClick()
            }
        }
    }

    override fun setupTabsWithViewPager(periodType: String) {
        viewBinding?.let {
            // Removed while the mediator links tabs and pager, then added once more, so it is
            // registered only once.
            it.gradesTabs.clearOnTabSelectedListeners()
            TabLayoutMediator(it.gradesTabs, it.viewPager) { tab, position ->
                tab.text = getPageTitle(position)
            }.attach()
            it.gradesTabs.addOnTabSelectedListener(onTabSelectedListener)
        }
    }

    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The cast expects every fragment the adapter returns for a position to implement
            // MetricsScreen.
            val screen = gradesTabsAdapter.getFragmentByPosition(tab?.position) as MetricsScreen
            analytics.logAction(screen, METRICS_EXTRA_EDU_SELECT_SECTION)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    private fun getPageTitle(position: Int): CharSequence =
            when (position) {
                // The first tab's label follows the period type string, e.g. "Quarter" gives the
                // quarters label; null or any unknown value falls back to the generic periods
                // label.
                GRADES_BY_SUBJECT_INDEX -> context?.getString(
                    when (presenter.getPeriodType()) {
                        "Module" -> R.string.reporting_period_label_modules
                        "Quarter" -> R.string.reporting_period_label_quarters
                        "HalfYear" -> R.string.reporting_period_label_halfyears
                        "Semester" -> R.string.reporting_period_label_semesters
                        "Trimester" -> R.string.reporting_period_label_trimsters
                        else -> R.string.periods
                    }
                ).orEmpty()
                // Without an attached context both labels become empty.
                GRADES_AVERAGE_INDEX -> context?.getString(R.string.finals).orEmpty()
                else -> ""
            }

    override fun showPerson(contextPerson: ContextPerson) {
        displayPersonAvatar(contextPerson)
    }

    private fun displayPersonAvatar(person: ContextPerson) {
        viewBinding?.run {
            context?.let {
                // The size is read in pixels and truncated to Int, then used as the request size.
                val size = resources.getDimension(R.dimen.person_icon_size).toInt()
                // If the avatar URL fails to load, a letter avatar made from the person's initials
                // is shown instead; both are circle-cropped.
                Glide.with(it)
                        .load(person.avatarUrl)
                        .error(
                                Glide.with(it)
                                        .load(LetterAvatar.createAvatar(it, person.initials))
                                        .apply(RequestOptions().circleCrop())
                        )
                        .override(size, size)
                        .apply(RequestOptions().circleCrop())
                        .into(avatarImageView)
            }
        }
    }

    override fun showYearSelector(currentYear: StudyYear, yearsList: List<StudyYear>) {
        // Shows the current year at once; the sheet's callback later replaces the label and tells
        // the presenter which year was picked.
        viewBinding?.yearText?.text = currentYear.calendarStudyYear.orEmpty()
        YearSelectorBottomSheet.newInstance(yearsList) { year ->
            viewBinding?.yearText?.text = year.calendarStudyYear.orEmpty()
            presenter.onYearSelected(year)
        }.show(childFragmentManager, YearSelectorBottomSheet.TAG)
    }

    override fun displayProgress(visibility: Boolean) {

    }

    override fun showError(throwable: Throwable) {

    }

    override fun onDestroyView() {
        // Dropping the binding here stops later presenter callbacks from touching destroyed views.
        viewBinding = null
        super.onDestroyView()
    }
}
