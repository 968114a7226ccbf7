/*
 * Shows a student's grades by subject for one reporting period in a Compose screen hosted by a
 * fragment, and sends the screen's requests on to navigation, chats, payment and bottom-sheet
 * dialogs. The fragment injects a view-model factory, builds the view model lazily with the period
 * id from its arguments, and hands its own navigation methods to GradesBySubjectScreen as
 * callbacks. That composable collects the view model's state and one-shot actions, runs the
 * matching callback for each action, then reports ActionInvoked back. GradesBySubjectContent
 * stacks the content, error views and pull-to-refresh indicator by state, and Content draws the
 * period selector, the item list and an optional bottom container.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import ru.jaltatec.app.R
import ru.jaltatec.app.core.asUiTestTag
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.core.networking.globalModels.RatingTrend
import ru.jaltatec.app.core.networking.globalModels.Trend
import ru.jaltatec.app.core.networking.gradesScreen.GradesRanking
import ru.jaltatec.app.core.networking.gradesScreen.GradesRankingPlace
import ru.jaltatec.app.core.networking.gradesScreen.GradesRatingRankingPlace
import ru.jaltatec.app.core.networking.gradesScreen.GradesRatingWidget
import ru.jaltatec.app.core.networking.gradesScreen.Mark
import ru.jaltatec.app.core.networking.gradesScreen.RecentMark
import ru.jaltatec.app.core.networking.gradesScreen.SubjectFinalMark
import ru.jaltatec.app.core.networking.gradesScreen.SubjectMarks
import ru.jaltatec.app.core.networking.models.Subject
import ru.jaltatec.app.ui.main.composeComponents.DkBottomFreeContainer
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents.NoReportingPeriodsScreen
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents.SomethingWentWrongScreen
import ru.jaltatec.app.ui.main.sections.feed.views.FeedItem
import ru.jaltatec.app.ui.main.sections.grades.data.EmptyGradesListItem
import ru.jaltatec.app.ui.main.sections.profile.views.SnackBar

/**
 * Acts as the click listener of the marks-correction dialog, so that dialog's button press comes
 * back here and then goes to the view model.
 */
class GradesBySubjectComposeFragment : CoreFragment(), HowToUpgradeAvgBottomSheetDialogFragment.ClickListener {

    /**
     * Used as the screen name in every metric logged by logMetric.
     */
    override val name = "MarksListPeriods"

    /**
     * Holds the marks-correction dialog that is open now, so it can be dismissed later. It is null
     * when none is shown or after it has been closed.
     */
    private var dialog: HowToUpgradeAvgBottomSheetDialogFragment? = null

    /**
     * Filled by injection in onCreate. viewModel reads it on first access, so viewModel must not
     * be touched before onCreate has run.
     */
    @Inject
    lateinit var viewModelFactory: GradesBySubjectViewModel.Factory

    /**
     * Built lazily from the application context. It is null when no context is attached, and then
     * onCreate skips injection.
     */
    private val component: GradesBySubjectScreenComponent? by nonConfigurationInstance {
        context?.applicationContext?.let { DaggerGradesBySubjectScreenComponent.factory().create(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate and before onCreateView, so the factory is set when
        // setContent first reads viewModel.
        component?.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Each fragment method is passed in as a callback. When the screen sends a
                    // null campaign, the fragment falls back to PAYMENT_ARG_UTM_CAMPAIGN_GRADES.
                    GradesBySubjectScreen(
                        viewModel = viewModel,
                        onBackPressed = ::onBackPressed,
                        openPaymentScreen = { entryPointType, utmCampaign ->
                            openPaymentScreen(entryPointType, utmCampaign ?: PAYMENT_ARG_UTM_CAMPAIGN_GRADES)
                        },
                        openDaybookHomeworksScreen = ::openDaybookHomeworksScreen,
                        openRatingScreen = ::openRatingScreen,
                        logMetric = ::logMetric,
                        openPeriodsScreen = ::openPeriodsScreen,
                        openChatScreen = ::openChat,
                        openChatsScreen = ::openChats,
                        openMarksCorrectionScreen = ::showHowToUpgradeAvgMarkDialog,
                        closeMarksCorrectionScreen = ::closeHowToUpgradeAvgMarkDialog,
                        openSubjectDetailsScreen = ::openSubjectDetailsScreen
                    )
                }
            }
        }
    }

    /**
     * Resolved once, on first use. ViewModelProvider returns the instance already stored for this
     * fragment, so the factory's create only runs when no instance exists yet.
     */
    private val viewModel: GradesBySubjectViewModel by lazy {
        // The view model gets a fresh state holding only the period id from the fragment arguments
        val factory = object : AbstractSavedStateViewModelFactory(this, activity?.intent?.extras) {
            override fun <VM : ViewModel> create(
                key: String,
                modelClass: Class<VM>,
                handle: SavedStateHandle
            ): VM {
                // Bundle.getLong gives 0 when the key is absent, and the whole expression is null
                // when the fragment has no arguments. Either value goes into the handle unchanged.
                val periodId = arguments?.getLong("periodId")
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(SavedStateHandle(mapOf("periodId" to periodId))) as VM
            }
        }
        ViewModelProvider(this, factory)[GradesBySubjectViewModel::class.java]
    }

    private fun onBackPressed() {
        // Pops this destination from the navigation back stack.
        findNavController().navigateUp()
    }

    /**
     * The entry point is set only when one is given, so null keeps the generated action's default.
     * For example, the bottom container passes "Grades", while actions from the view model pass
     * null.
     */
    fun openPaymentScreen(entryPointType: String?, utmCampaign: String) {
        val action = MainNavigationGraphDirections.actionGlobalPaymentScreen(utmCampaign)
        if (entryPointType != null) {
            action.entryPointType = entryPointType
        }
        findNavController().navigate(action)
    }

    private fun openPeriodsScreen(periods: List<Period>) {
        // With an empty list no sheet is shown and nothing happens.
        if (periods.isNotEmpty()) {
            val listener = object : SelectPeriodListener {
                // The chosen period goes back to the view model as a PeriodCLicked event. The
                // sheet itself loads nothing.
                override fun periodSelected(period: Period) {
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
        // Opens the daybook graph with its filter argument set to "homework".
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
        // The cast throws if the host activity is missing or is not MainActivity, so these two
        // methods may only run while attached to it.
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
        // All four ids are Long, so swapping any two still compiles. The order must match the
        // generated directions: person, group, subject, period.
        val action = MainNavigationGraphDirections.actionGlobalSubjectDetails(
            personId,
            groupId,
            subjectId,
            periodId
        )
        findNavController().navigate(action)
    }

    private fun logMetric(controlName: String, content: String? = null) {
        // Nothing is logged while detached from a context.
        context?.let { Log.logViewActionNew(it, name, controlName, content) }
    }

    private fun showHowToUpgradeAvgMarkDialog(
        averageMark: AverageMark,
        marksCorrection: MarksCorrection
    ) {
        // Each call replaces the stored reference with the new dialog and registers this fragment
        // as its listener.
        dialog = HowToUpgradeAvgBottomSheetDialogFragment.newInstance(
            averageMark,
            marksCorrection,
            this
        )
        dialog?.show(childFragmentManager, "HowToUpgradeAvgBottomSheetDialogFragment")
    }

    override fun onFindOutRequiredMarksCountClick() {
        // The view model is told first. The dialog is dismissed and its reference cleared
        // afterwards.
        viewModel.findOutRequiredMarksCountClick()
        closeHowToUpgradeAvgMarkDialog()
    }

    private fun closeHowToUpgradeAvgMarkDialog() {
        // Safe to call when no dialog is open, because both steps tolerate null.
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Metric control names and payment arguments. Content below uses literal strings with the same
     * values ("ImportantButton", "EduReportingPeriod", "Grades", "grades_screen"), so changing a
     * constant here does not change those calls.
     */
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

/**
 * Connects the view model to the fragment callbacks. It recomposes on every new state and turns
 * each one-shot action into exactly one callback, followed by an ActionInvoked event.
 */
@Composable
internal fun GradesBySubjectScreen(
    viewModel: GradesBySubjectViewModel,
    onBackPressed: () -> Unit,
    openPaymentScreen: (utmSource: String?, utmCampaign: String?) -> Unit,
    openDaybookHomeworksScreen: () -> Unit,
    openRatingScreen: () -> Unit,
    logMetric: (category: String, name: String?) -> Unit,
    openPeriodsScreen: (period: List<Period>) -> Unit,
    openChatScreen: (jid: String) -> Unit,
    openChatsScreen: () -> Unit,
    openMarksCorrectionScreen: (AverageMark, MarksCorrection) -> Unit,
    closeMarksCorrectionScreen: () -> Unit,
    openSubjectDetailsScreen: (personId: Long, groupId: Long, subjectId: Long, periodId: Long) -> Unit,
    ) {
    val state by viewModel.viewStates.collectAsState()
    val scaffoldState = rememberScaffoldState()

    // Before the first emission the action is null, which falls into the else branch and does
    // nothing.
    val action = viewModel.viewActions.collectAsState(initial = null).value
    // This runs during composition, so a branch fires again on any recomposition while the same
    // action value is still being collected. Each branch therefore reports ActionInvoked to the
    // view model right after its callback.
    when(action) {
        GradesBySubjectScreenAction.OpenChatsScreen -> {
            openChatsScreen.invoke()
            viewModel.onNewEvent(GradesBySubjectScreenEvent.ActionInvoked)
        }
        is GradesBySubjectScreenAction.OpenChatScreen -> {
            openChatScreen.invoke(action.jid)
            viewModel.onNewEvent(GradesBySubjectScreenEvent.ActionInvoked)
        }
        is GradesBySubjectScreenAction.OpenPaymentScreen -> {
            // The entry point is always null here. If the action's campaign is null, the fragment
            // supplies the grades campaign.
            openPaymentScreen.invoke(null, action.utmCampaign)
            viewModel.onNewEvent(GradesBySubjectScreenEvent.ActionInvoked)
        }
        is GradesBySubjectScreenAction.OpenHowToUpgradeAvgScreen -> {
            openMarksCorrectionScreen(
                action.averageMark,
                action.marksCorrection,
            )
            viewModel.onNewEvent(GradesBySubjectScreenEvent.ActionInvoked)
        }
        is GradesBySubjectScreenAction.CloseHowToUpgradeAvgScreen -> {
            closeMarksCorrectionScreen()
            viewModel.onNewEvent(GradesBySubjectScreenEvent.ActionInvoked)
        }
        is GradesBySubjectScreenAction.OpenSubjectDetailsScreen -> {
            openSubjectDetailsScreen(
                action.personId,
                action.groupId,
                action.subjectId,
                action.periodId,
            )
            viewModel.onNewEvent(GradesBySubjectScreenEvent.ActionInvoked)
        }
        else -> Unit
    }

    // The chat, marks-correction and subject-details callbacks are not passed down. Those screens
    // open only through view-model actions handled above.
    GradesBySubjectContent(
        scaffoldState = scaffoldState,
        screenState = state,
        onBackPressed = onBackPressed,
        pushEvent = { event -> viewModel.onNewEvent(event) },
        openPaymentScreen = { s, utmCampaign -> openPaymentScreen(s, utmCampaign) },
        openRatingScreen = { openRatingScreen() },
        openPeriodsScreen = openPeriodsScreen,
        openDaybookHomeworksScreen = { openDaybookHomeworksScreen() },
        logMetric = logMetric,
    )
}

/**
 * Draws one screen state with pull-to-refresh, and picks between content, a full-screen error, a
 * snackbar error and the no-periods screen.
 */
@Composable
fun GradesBySubjectContent(
    scaffoldState: ScaffoldState,
    screenState: GradesBySubjectScreenState,
    onBackPressed: () -> Unit,
    pushEvent: (event: GradesBySubjectScreenEvent) -> Unit,
    openPaymentScreen: (utmSource: String?, utmCampaign: String) -> Unit,
    openRatingScreen: () -> Unit,
    openPeriodsScreen: (period: List<Period>) -> Unit,
    openDaybookHomeworksScreen: () -> Unit,
    logMetric: (category: String, name: String?) -> Unit,
) {
    // Only Loading counts as refreshing. Pulling sends Refresh, and the indicator stays until the
    // state leaves Loading.
    val isRefreshing = screenState is GradesBySubjectScreenState.Loading
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { pushEvent.invoke(GradesBySubjectScreenEvent.Refresh) },
        refreshingOffset = 156.dp,
    )
    val scope = rememberCoroutineScope()

    Scaffold(
        scaffoldState = scaffoldState,
        snackbarHost = { message -> GrayMsgSnackbar(message) },
        backgroundColor = DnevnikTheme.colors.dkMainBackground,
        content = { _ ->
            Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState, true)) {

                // Content is drawn whenever it exists, whatever the state type. Loading or Error
                // with earlier content keeps that content on screen.
                if(screenState.content != null) {
                    Content(
                        state = screenState,
                        onOpenAllClick = { s, utmCampaign -> openPaymentScreen(s, utmCampaign) },
                        onOpenRatingAction = { openRatingScreen() },
                        onOpenDaybookHomeworksAction = { openDaybookHomeworksScreen() },
                        logMetric = logMetric,
                        onPeriodClickAction = { periods -> openPeriodsScreen(periods) },
                        pushEvent = pushEvent,
                    )
                }

                if (screenState is GradesBySubjectScreenState.Error) {
                    // An error with no content replaces the screen with the error view. An error
                    // that still has content keeps it and shows the throwable in a snackbar
                    // instead.
                    if(screenState.content == null) {
                        SomethingWentWrongScreen(onBackPressed = { onBackPressed() })
                    } else {
                        SnackBar(screenState.throwable, scope, scaffoldState.snackbarHostState)
                    }
                }

                if (screenState is GradesBySubjectScreenState.NoReportingPeriodsYet) {
                    // Drawn over any content that is also present.
                    NoReportingPeriodsScreen()
                }

                // Sits at the top centre, pushed below the status bar.
                PullRefreshIndicator(
                    refreshing = isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter).statusBarsPadding()
                )
            }
        }
    )
}

/**
 * Lays out the period selector above a scrolling list of items. It overlays a paid container at
 * the bottom when the state carries one.
 */
@Composable
private fun Content(
    state: GradesBySubjectScreenState,
    onOpenAllClick: (utmSource: String?, utmCampaign: String) -> Unit,
    onOpenRatingAction: () -> Unit,
    onOpenDaybookHomeworksAction: () -> Unit,
    logMetric: (category: String, name: String?) -> Unit,
    onPeriodClickAction: (List<Period>) -> Unit,
    pushEvent: (GradesBySubjectScreenEvent) -> Unit,

    ){
    // The container overlays the bottom of the Box. The extra 90dp lets the last list item scroll
    // above it; without a container, 16dp is enough.
    val bottomPadding = if(state.content?.paidContainer == null) {
        16.dp
    } else{
        90.dp
    }

    Box(
        Modifier.fillMaxWidth().semantics(mergeDescendants = false) { contentSemantics() },
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
        ) {

            // Text is empty when no period is selected, but the row stays clickable.
            val periodName = state.content?.selectedPeriod?.getLocalizedNameWithNumber(LocalContext.current) ?: ""
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DnevnikTheme.colors.dkBackground)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = rememberRipple(true),
                        onClick = {
                            onPeriodClickAction.invoke(state.content?.periods ?: emptyList())
                            logMetric.invoke("EduReportingPeriod", null)
                        },
                    )
                    .padding(12.dp)
                    .testTag("selectPeriodButton".asUiTestTag()),
                text = periodName,
                color = DnevnikTheme.colors.dkDefaultBlue,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.regularDkSubtitle,
            )

            // Padding is 8dp on the sides, 16dp on top, and bottomPadding below the last item.
            LazyColumn(
                contentPadding = PaddingValues(8.dp, 16.dp, 8.dp, bottomPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // No rows are emitted when content is null. Rows have no key, so they are
                // identified by position.
                state.content?.items?.let { items ->
                    items(items) { item ->
                        ContentItem(
                            item = item,
                            pushEvent = pushEvent,
                            logMetric = logMetric,
                            onOpenRatingAction = onOpenRatingAction,
                        )
                    }
                }

            }
        }

        // Declared after the Column, so it draws over the list's lower part.
        val paidContainer = state.content?.paidContainer
        if (paidContainer != null) {
            DkBottomFreeContainer(
                onClick = {
                    onOpenAllClick("Grades", "grades_screen")
                    logMetric("ImportantButton", null)
                },
                text = paidContainer.text,
            )
        }
    }
}

/**
 * Preview of the success state with a rating widget, two subject cards and a paid container.
 */
@Composable
@Preview
fun ScreenPreview() {
    // One SubjectMarks instance, shown twice in the list below.
    var item = SubjectMarks(
        Subject(0, "Предмет", "", "Good", MetaData(false)),
        AverageMark(null, null, null, null, null, null, null, null, MetaData(false)),
        null,
        null,
        listOf(
            RecentMark(null, listOf(Mark(0, "good", "5", MetaData(false))), MetaData(false))
        ),
        SubjectFinalMark(null, null, null, null, null, null, null, null, null, null),
        GradesRankingPlace(4, MetaData(false)),
        null
    )

    // Rating widget sample with an upward trend and three ranked classes, listed first so it
    // renders above the subject cards.
    val chartItem = GradesRatingWidget(
        trend = RatingTrend(
            Trend.Up,
            "description",
        ),
        studentRanking = GradesRanking(
            place = 1,
            metadata = MetaData(true)
        ),
        classRanking = GradesRanking(
            place = 1,
            metadata = MetaData(true)
        ),
        rankedClasses = listOf(
            GradesRatingRankingPlace(10, "", true),
            GradesRatingRankingPlace(20, "", false),
            GradesRatingRankingPlace(50, "", false),
        )
    )

    EmptyGradesListItem(R.string.no_subject_grades_yet, R.drawable.tree)

    AppTheme {
        // Both period dates use LocalDate.MIN as placeholders.
        val period = Period(123, 1, "квартал", LocalDate.MIN, LocalDate.MIN, true)
        GradesBySubjectContent(
            scaffoldState = rememberScaffoldState(),
            screenState = GradesBySubjectScreenState.Success(
                content = Content(
                    items = listOf(
                        chartItem,
                        item,
                        item,
                    ),
                    canEditMarks = true,
                    canAverageMarkAboveFinal = true,
                    paidContainer = Content.PaidContainer(
                        "Нажимай меня полностью",
                        openAverageMarkScreenOnClick = true,
                    ),
                    selectedPeriod = period,
                    periods = listOf(period),
                )
            ),
            onBackPressed = {},
            pushEvent = {},
            openPaymentScreen = { _, _ -> },
            openRatingScreen = {},
            openPeriodsScreen = {},
            openDaybookHomeworksScreen = {},
            logMetric = { _, _ -> },
        )
    }
}
