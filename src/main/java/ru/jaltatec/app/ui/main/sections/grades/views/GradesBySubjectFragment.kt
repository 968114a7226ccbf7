/*
 * Shows a student's grades grouped by subject for one reporting period, acting as the view for
 * GradesBySubjectPresenter. onCreate injects the presenter from a Dagger component kept across
 * configuration changes. onViewCreated binds the layout, attaches this view to the presenter with
 * the lifecycle, passes on the period argument and wires the listeners. The presenter then calls
 * the show and display methods to fill the list, toggle the paid banner, open dialogs and
 * navigate, while clicks from list items and bottom sheets are routed back to the presenter. Views
 * exist only between onViewCreated and onDestroyView, so every view access goes through the
 * nullable binding.
 */
package ru.jaltatec.app.ui.main.sections.grades.views

import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.NonConfigurationInstanceHolder
import ru.jaltatec.app.core.NonConfigurationInstanceLazy
import ru.jaltatec.app.core.di.components.DaggerGradesBySubjectScreenComponent
import ru.jaltatec.app.core.di.components.GradesBySubjectScreenComponent
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.CustomNetworkException
import ru.jaltatec.app.core.networking.ServiceUnavailableException
import ru.jaltatec.app.core.networking.WorksOnServerException
import ru.jaltatec.app.core.networking.gradesScreen.AverageMark
import ru.jaltatec.app.core.networking.gradesScreen.GradesRatingWidget
import ru.jaltatec.app.core.networking.gradesScreen.MarksCorrection
import ru.jaltatec.app.core.networking.gradesScreen.SubjectMarks
import ru.jaltatec.app.core.networking.models.AskTeacher
import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.core.setVisibility
import ru.jaltatec.app.core.toPx
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.databinding.FragmentGradesBySubjectsBinding
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItemClickListener
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.AskTeacherViewHolder
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.decoration.GradesAskTeacherDecoration
import ru.jaltatec.app.ui.main.sections.feed.views.adapters.decoration.GradesBySubjectItemDecoration
import ru.jaltatec.app.ui.main.sections.grades.presenters.GradesBySubjectPresenter
import ru.jaltatec.app.ui.main.sections.grades.rating.RatingWidgetGradesViewHolder
import ru.jaltatec.app.ui.main.sections.grades.views.adapters.SubjectGradesAdapter
import ru.jaltatec.app.ui.main.sections.grades.views.adapters.SubjectMarksHolder

class GradesBySubjectFragment :
    CoreFragment(R.layout.fragment_grades_by_subjects),
    GradesBySubjectView,
    FeedItemClickListener,
    SubjectMarksHolder.ClickListener,
    HowToUpgradeAvgBottomSheetDialogFragment.ClickListener,
    RatingWidgetGradesViewHolder.ClickListener {

    override val name = "MarksListPeriods"

    companion object {
        /**
         * Entry point and UTM campaign values passed to showPaymentScreen when the paid banner
         * button is tapped.
         */
        const val PAYMENT_ARG_ENTRY_POINT_GRADES = "Grades"
        const val PAYMENT_ARG_UTM_CAMPAIGN_GRADES = "grades_screen"
        const val PAYMENT_ARG_UTM_CAMPAIGN_MARKS_CORRECTION = "marks_correction_bottom"

        /**
         * Labels passed to Log.logViewActionNew for each tracked tap on this screen.
         */
        const val METRICS_EXTRA_IMPORTANT_BUTTON = "ImportantButton"
        const val METRICS_EXTRA_EDU_REPORTING_PERIOD = "EduReportingPeriod"
        const val METRICS_EXTRA_RATING_WIDGET = "RatingWidget"
        const val METRICS_EXTRA_EDU_SUBJECT = "EduSubject"
    }

    @Inject
    lateinit var presenter: GradesBySubjectPresenter

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the fragment holds no views after they
     * are destroyed.
     */
    private var viewBinding: FragmentGradesBySubjectsBinding? = null

    /**
     * Created once with the fragment and reused when the view is recreated; it is attached to the
     * RecyclerView only in showGrades and detached in onDestroyView.
     */
    var adapter = SubjectGradesAdapter(this, false)

    /**
     * Builds the screen component from the application context, ignoring the scope; it yields null
     * when the fragment has no context, and then injection in onCreate does nothing.
     */
    private val componentFactory = { _: CoroutineScope ->
        context?.applicationContext?.let {
            DaggerGradesBySubjectScreenComponent.factory().create(it)
        }
    }
    /**
     * Created lazily through componentFactory and held with a NonConfigurationInstanceHolder view
     * model, so injection can reuse one component across configuration changes.
     */
    private val component: GradesBySubjectScreenComponent? by NonConfigurationInstanceLazy(componentFactory, viewModels<NonConfigurationInstanceHolder>())

    /**
     * Kept so closeHowToUpgradeAvgMarkDialog can dismiss the sheet it showed.
     */
    private var dialog: HowToUpgradeAvgBottomSheetDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen here, before onViewCreated uses presenter.
        component?.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is set before the presenter is attached, so any view callback from that
        // point on can reach the views.
        viewBinding = FragmentGradesBySubjectsBinding.bind(view)

        presenter.onAttachView(this, lifecycle)

        // Runs after onAttachView, so the presenter already has its view when it receives the
        // period.
        handleArgs()
        initViews()
    }

    fun handleArgs() {
        // The non-null cast needs a "periodId" argument; if it is missing the cast throws.
        val periodId = arguments?.get("periodId") as Long
        presenter.handleArgs(periodId)
    }

    private fun initViews() {
        viewBinding?.run {
            recyclerView.addItemDecoration(GradesBySubjectItemDecoration())
            recyclerView.addItemDecoration(GradesAskTeacherDecoration())
            // When scrolling stops, log the messenger entry point for every visible ask-teacher widget
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Logging only when scrolling settles records each visible widget once per
                    // stop rather than on every scroll frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        recyclerView.children.forEach {
                            when (val viewHolder = recyclerView.findContainingViewHolder(it)) {
                                is AskTeacherViewHolder -> {
                                    // A null lessonId is logged as the text "null".
                                    val lessonId = viewHolder.data?.lessonId
                                    this@run.recyclerView.context?.run {
                                        Log.logMessengerEntryPoint(this, this@GradesBySubjectFragment, "viewWidget", lessonId.toString())
                                    }
                                }
                            }
                        }
                    }
                }
            })
            selectPeriodButton.setOnClickListener {
                presenter.selectPeriod()
                context?.run { Log.logViewActionNew(this, this@GradesBySubjectFragment, METRICS_EXTRA_EDU_REPORTING_PERIOD) }
            }
            swipeRefreshLayoutGrades.setOnRefreshListener { presenter.refreshData() }
            paidContainer.goToPaymentScreenButton.setOnClickListener {
                showPaymentScreen(PAYMENT_ARG_ENTRY_POINT_GRADES, PAYMENT_ARG_UTM_CAMPAIGN_GRADES)
                context?.run { Log.logViewActionNew(this, this@GradesBySubjectFragment, METRICS_EXTRA_IMPORTANT_BUTTON) }
            }
        }
    }

    override fun showPaidContainer(text: String, visibility: Boolean, needPadding: Boolean) {
        viewBinding?.paidContainer?.run {
            root.setVisibility(visibility)
            goToPaymentScreenButton.text = text
        }
        setListBottomPadding(needPadding)
    }

    private fun setListBottomPadding(needPadding: Boolean) {
        // Reserves 90.toPx() of bottom space when needPadding is true, otherwise none.
        val paddingBottomValue = if (needPadding) 90.toPx() else 0.toPx()
        viewBinding?.recyclerView?.let {
            // Only the bottom padding changes; start, top and end keep their current values.
            it.setPadding(it.paddingStart, it.paddingTop, it.paddingEnd, paddingBottomValue)
        }
    }

    override fun showPaymentScreen(entryPointType: String?, utmCampaign: String) {
        val action = MainNavigationGraphDirections.actionGlobalPaymentScreen(utmCampaign)
        // The entry point is set only when given; otherwise the navigation action keeps its
        // default.
        entryPointType?.let { action.setEntryPointType(it) }
        findNavController().navigate(action)
    }

    override fun displaySelectedPeriod(period: Period?) {
        context?.run {
            viewBinding?.also {
                // A null period clears the text and the next line hides the button.
                it.selectPeriodButton?.text = period?.getLocalizedNameWithNumber(this)
                it.selectPeriodButton?.setVisibility(period != null)
            }
        }
    }

    override fun showSelectPeriodDialog(periods: List<Period>) {
        // With an empty list no sheet is shown; the presenter is passed in to receive the choice.
        if (periods.isNotEmpty()) SelectPeriodBottomSheetDialogFragment.newInstance(periods, presenter)
            .show(childFragmentManager, "SelectPeriodBottomSheetDialogFragment")
    }

    override fun showGrades(newItems: List<FeedItem>, paid: Boolean, ratingEnabled: Boolean) {
        // The adapter is attached on the first data after each view creation, because
        // onDestroyView detaches it.
        if (viewBinding?.recyclerView?.adapter == null) viewBinding?.recyclerView?.adapter = adapter
        adapter.paid = paid
        // After the diff is applied, a one-pixel smooth scroll moves the list through a scroll
        // state back to idle, which also runs the ask-teacher logging set up in initViews.
        adapter.submitList(newItems) { viewBinding?.recyclerView?.smoothScrollBy(1, 1) }
        // submitList only diffs items, so a change of ratingEnabled needs a full rebind to redraw
        // existing rows; the check avoids that rebind when the flag is unchanged.
        if (adapter.ratingEnabled != ratingEnabled) {
            adapter.ratingEnabled = ratingEnabled
            adapter.notifyDataSetChanged()
        }
    }

    override fun openRatingDetailsScreen(view: View) {
        MainNavigationGraphDirections.actionGlobalRatingCommon()
            .run { findNavController().navigate(this) }
    }

    override fun openChat(jid: String) {
        (activity as MainActivity).openChatScreen(jid)
    }

    override fun openChats() {
        (activity as MainActivity).openChatsScreen()
    }

    override fun showSubjectDetailsScreen(personId: Long, groupId: Long, subjectId: Long, periodId: Long) {
        findNavController().navigate(MainNavigationGraphDirections.actionGlobalSubjectDetails(personId, groupId, subjectId, periodId))
    }

    override fun displayProgress(visibility: Boolean) {
        viewBinding?.swipeRefreshLayoutGrades?.isRefreshing = visibility
    }

    override fun showError(throwable: Throwable) {
        when (throwable) {
            is ServiceUnavailableException, is WorksOnServerException -> (activity as MainActivity).showServiceUnavailableScreen(throwable as CustomNetworkException)
            else -> {
                // Falls back to the generic error text when the exception has no message.
                val error = throwable.message ?: getString(R.string.unknown_error)
                viewBinding?.run {
                    gradesFragmentRoot?.let { Snackbar.make(it, error, Snackbar.LENGTH_LONG).show() }
                }
            }
        }
    }

    override fun feedItemClick(feedItem: FeedItem?, view: View?, pos: Int?) {
        // On a subject row, a tap on questionImage opens the upgrade dialog and any other tap
        // opens the subject details. An AskTeacher item opens its chat, and any other item is
        // ignored.
        if (feedItem is SubjectMarks) when {
            view?.id == R.id.questionImage -> presenter.showHowToUpgradeAvgMarkDialog(feedItem)

            else -> {
                presenter.showSubjectDetailsScreen(feedItem)
                context?.run { Log.logViewActionNew(this, this@GradesBySubjectFragment, METRICS_EXTRA_EDU_SUBJECT) }
            }
        }
        else if (feedItem is AskTeacher) {
            presenter.openChatScreen(feedItem)
        }
    }

    /**
     * Forwards to the presenter, which decides what to open.
     */
    override fun onMarksCorrectionSectionClick(averageMarks: AverageMark, marksCorrection: MarksCorrection) {
        presenter.openMarksCorrectionScreen(averageMarks, marksCorrection)
    }

    override fun onDetailsClick(view: View, data: GradesRatingWidget?) {
        // Reused from the rating widget's details tap.
        openRatingDetailsScreen(view)
        context?.run { Log.logViewActionNew(this, this@GradesBySubjectFragment, METRICS_EXTRA_RATING_WIDGET) }
    }

    override fun showHowToUpgradeAvgMarkDialog(averageMark: AverageMark, marksCorrection: MarksCorrection) {
        // If newInstance returns null, nothing is shown and dialog becomes null.
        dialog = HowToUpgradeAvgBottomSheetDialogFragment.newInstance(averageMark, marksCorrection, this)?.apply {
            show(childFragmentManager, "HowToUpgradeAvgBottomSheetDialogFragment")
        }
    }

    override fun closeHowToUpgradeAvgMarkDialog() {
        // Clearing the reference after dismissing lets a second call do nothing.
        dialog?.dismiss()
        dialog = null
    }

    override fun onFindOutRequiredMarksCountClick() {
        presenter.findOutRequiredMarksCountClick()
        // The presenter is told first, then the sheet that raised the click is closed.
        closeHowToUpgradeAvgMarkDialog()
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter before the binding is dropped, so it does not stay tied
        // to the destroyed RecyclerView.
        viewBinding?.recyclerView?.adapter = null
        viewBinding = null
        super.onDestroyView()
    }
}
