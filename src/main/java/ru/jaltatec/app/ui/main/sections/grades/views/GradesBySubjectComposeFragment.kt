package ru.jaltatec.app.ui.main.sections.grades.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.core.di.components.DaggerGradesBySubjectScreenComponent
import ru.jaltatec.app.core.di.components.GradesBySubjectScreenComponent
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.networking.gradesScreen.AverageMark
import ru.jaltatec.app.core.networking.gradesScreen.MarksCorrection
import ru.jaltatec.app.core.networking.responses.Period
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.general.MainActivity
import ru.jaltatec.app.ui.main.sections.grades.presentation.GradesBySubjectViewModel

class GradesBySubjectComposeFragment : CoreFragment(), HowToUpgradeAvgBottomSheetDialogFragment.ClickListener {

    override val name = "MarksListPeriods"

    private var dialog: HowToUpgradeAvgBottomSheetDialogFragment? = null

    @Inject
    lateinit var viewModelFactory: GradesBySubjectViewModel.Factory

    /**
     * Kept as a non-configuration instance; it is null when the fragment has no context yet, and
     * then injection is skipped.
     */
    private val component: GradesBySubjectScreenComponent? by nonConfigurationInstance {
        context?.applicationContext?.let { DaggerGradesBySubjectScreenComponent.factory().create(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because the lazy viewModel reads viewModelFactory, and a
        // lateinit that was never injected throws on access.
        component?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    GradesBySubjectScreen(
                        viewModel = viewModel,
                        onBackPressed = ::onBackPressed,
                        onPaymentClick = { entryPointType, utmCampaign ->
                            openPaymentScreen(entryPointType, utmCampaign)
                        },
                        onOpenHomeworks = ::openDaybookHomeworksScreen,
                        onOpenRating = ::openRatingScreen,
                        logMetric = ::logMetric,
                        onOpenPeriods = ::openPeriodsScreen,
                        onOpenChat = ::openChat,
                        onOpenChats = ::openChats,
                        onShowHowToUpgradeAverageMarkDialog = ::showHowToUpgradeAvgMarkDialog,
                        onCloseHowToUpgradeAverageMarkDialog = ::closeHowToUpgradeAvgMarkDialog,
                        onSubjectClick = ::openSubjectDetailsScreen
                    )
                }
            }
        }
    }

    /**
     * First read happens during composition in onCreateView, after injection in onCreate.
     */
    private val viewModel: GradesBySubjectViewModel by lazy {
        // The view model gets a fresh state holding only the period id from the fragment arguments
        val factory = object : AbstractSavedStateViewModelFactory(this, activity?.intent?.extras) {
            override fun <VM : ViewModel> create(
                key: String,
                modelClass: Class<VM>,
                handle: SavedStateHandle
            ): VM {
                // Bundle.getLong yields 0 for a missing key; the value is null only when the
                // fragment has no arguments at all.
                val periodId = arguments?.getLong("periodId")
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(SavedStateHandle(mapOf("periodId" to periodId))) as VM
            }
        }
        // The factory runs only when this fragment has no stored GradesBySubjectViewModel; later
        // lookups return the stored instance.
        ViewModelProvider(this, factory)[GradesBySubjectViewModel::class.java]
    }

    private fun onBackPressed() {
        findNavController().navigateUp()
    }

    fun openPaymentScreen(entryPointType: String?, utmCampaign: String) {
        val action = MainNavigationGraphDirections.actionGlobalPaymentScreen(utmCampaign)
        // With a null entry point, the action keeps its default entry point argument.
        if (entryPointType != null) {
            action.entryPointType = entryPointType
        }
        findNavController().navigate(action)
    }

    private fun openPeriodsScreen(periods: List<Period>) {
        // With no periods, no picker is shown and nothing happens.
        if (periods.isNotEmpty()) {
            val listener = object : SelectPeriodListener {
                override fun periodSelected(period: Period) {
                    // The chosen period goes back to the view model as a screen event, not
                    // straight to navigation.
                    viewModel.onNewEvent(GradesBySubjectScreenEvent.PeriodCLicked(period))
                }
            }
            val fragment = SelectPeriodBottomSheetDialogFragment.newInstance(periods, listener)
            fragment.show(
                childFragmentManager,
                "SelectPeriodBottomSheetDialogFragment"
            )
        }
    }

    private fun openDaybookHomeworksScreen() {
        val action = MainNavigationGraphDirections.actionGlobalDaybookGraph().apply {
            filter = "homework"
        }
        findNavController().safeNavigate(action)
    }

    private fun openRatingScreen() {
        findNavController().safeNavigate(
            MainNavigationGraphDirections.actionGlobalRatingCommon()
        )
    }

    private fun openChat(jid: String) {
        // Throws if the fragment is detached or its host is not MainActivity.
        val act = activity as MainActivity
        act.openChatScreen(jid)
    }

    private fun openChats() {
        val act = activity as MainActivity
        act.openChatsScreen()
    }

    private fun openSubjectDetailsScreen(
        personId: Long,
        groupId: Long,
        subjectId: Long,
        periodId: Long
    ) {
        val action = MainNavigationGraphDirections.actionGlobalSubjectDetails(
            personId,
            groupId,
            subjectId,
            periodId
        )
        findNavController().navigate(action)
    }

    private fun logMetric(controlName: String, content: String? = null) {
        // Logging is dropped silently while the fragment is detached.
        context?.let { Log.logViewActionNew(it, name, controlName, content) }
    }

    private fun showHowToUpgradeAvgMarkDialog(
        averageMark: AverageMark,
        marksCorrection: MarksCorrection
    ) {
        // The reference is kept so closeHowToUpgradeAvgMarkDialog can dismiss this exact instance,
        // and this fragment receives its clicks.
        dialog = HowToUpgradeAvgBottomSheetDialogFragment.newInstance(
            averageMark,
            marksCorrection,
            this
        )
        dialog?.show(childFragmentManager, "HowToUpgradeAvgBottomSheetDialogFragment")
    }

    override fun onFindOutRequiredMarksCountClick() {
        // The view model is told about the click before the dialog goes away.
        viewModel.findOutRequiredMarksCountClick()
        closeHowToUpgradeAvgMarkDialog()
    }

    private fun closeHowToUpgradeAvgMarkDialog() {
        dialog?.dismiss()
        // Clearing the reference makes a second close call do nothing.
        dialog = null
    }

    companion object {
        const val METRICS_EXTRA_IMPORTANT_BUTTON = "ImportantButton"
        const val METRICS_EXTRA_RATING_WIDGET = "RatingWidget"
        const val METRICS_EXTRA_EDU_SUBJECT = "EduSubject"
        const val METRICS_EXTRA_EDU_REPORTING_PERIOD = "EduReportingPeriod"

        const val PAYMENT_ARG_ENTRY_POINT_GRADES = "Grades"
        const val PAYMENT_ARG_UTM_CAMPAIGN_GRADES = "grades_screen"
        const val PAYMENT_ARG_UTM_CAMPAIGN_MARKS_CORRECTION = "marks_correction_bottom"
    }
}
