/*
 * Shows one reporting period's subjects, marks, ratings and rewards as a Compose screen hosted in
 * a fragment. The fragment builds its DI component, injects the view-model factory and analytics
 * in onCreate, and passes its navigation and analytics functions into the composables as
 * callbacks. GradesBySubjectScreen collects the view model's state and one-shot actions. State
 * flows down through GradesBySubjectContent, Content, ContentItem and SubjectCard, and user input
 * flows back up either as screen events through pushEvent or as direct navigation and metric
 * callbacks. Every handled action is acknowledged with ActionInvoked, and a period picked in the
 * dialog returns to the view model as a PeriodCLicked event.
 */
package ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.di.components.DaggerGradesBySubjectScreenComponent
import ru.jaltatec.app.core.di.components.GradesBySubjectScreenComponent
import ru.jaltatec.app.core.di.dependencies.GradesBySubjectScreenDependencies
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.presentation.GradesBySubjectViewModel
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.GradesBySubjectEmptyCard
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.GradesBySubjectHiddenRatingWidget
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.GradesBySubjectRatingWidget
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.LikePageWidget
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.NoSubjectsInReportingPeriodYetScreen
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.accentAverage.GradesBySubjectAccentAverage
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.accentBottom.GradesBySubjectAchievementAccent
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.accentBottom.GradesBySubjectRatingAccent
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.shareable.GradesBySubjectAchievementMini
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.shareable.GradesBySubjectAverageMark
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.shareable.GradesBySubjectFinalMark
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.shareable.GradesBySubjectRatingMini
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.shareable.GradesBySubjectRecentMarks
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.shareable.GradesBySubjectSubjectName
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.utils.SubjectMoodFactory
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.ContextPerson
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RatingTrend
import ru.jaltatec.core.networking.globalModels.Trend
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRanking
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRatingRankingPlace
import ru.jaltatec.core.networking.models.Subject
import ru.jaltatec.core.networking.gradesBySubjectScreen.Period
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksHiddenRatingWidget
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRatingType
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodMarksRatingWidget
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodSubjectItem
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodSubjectMarks
import ru.jaltatec.core.networking.gradesBySubjectScreen.PeriodSubjectMarksType
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.DkBottomFreeContainer
import ru.jaltatec.core_ui.composeComponents.NoReportingPeriodsScreen
import ru.jaltatec.core_ui.composeComponents.SomethingWentWrongScreen
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.safeNavigate
import ru.jaltatec.core_ui.TopLevelFragment

/**
 * The "by subject" page of the grades tabs: the subjects of the chosen period with their marks,
 * averages and rating accents. The period comes from the "periodId" argument.
 */
class GradesBySubjectFragment : CoreFragment(), TopLevelFragment {

    override val name = "MarksListPeriods"

    /**
     * Set by component.inject in onCreate; logMetric reads it, so no metric may be logged before
     * onCreate has run.
     */
    @Inject
    override lateinit var analytics: Analytics

    /**
     * Read lazily by the viewModels delegate below, so it must be injected before the view model
     * is first touched.
     */
    @Inject
    lateinit var viewModelFactory: GradesBySubjectViewModel.Factory

    // Component is kept in a view model holder so it survives configuration changes
    private val component: GradesBySubjectScreenComponent by nonConfigurationInstance {
        // The screen dependencies are looked up by their class and passed to the generated
        // component factory; a missing dependency fails here, on first access in onCreate.
        DaggerGradesBySubjectScreenComponent.factory()
            .create(findDependenciesByClass(GradesBySubjectScreenDependencies::class.java))
    }

    /**
     * First read happens during composition in onCreateView, after injection in onCreate. The
     * view model gets a state holding only the period id from the fragment arguments.
     */
    private val viewModel: GradesBySubjectViewModel by viewModels {
        // Passing the fragment arguments as default args seeds the SavedStateHandle from them, so
        // keys such as the period id can be read from the handle inside the view model.
        object : androidx.lifecycle.AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <VM : androidx.lifecycle.ViewModel> create(
                key: String,
                modelClass: Class<VM>,
                handle: androidx.lifecycle.SavedStateHandle
            ): VM {
                // The cast is unchecked because the assisted factory always returns a
                // GradesBySubjectViewModel whatever modelClass asks for; it holds only because
                // this delegate requests nothing else.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as VM
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come after super.onCreate and before onCreateView, because composition reads
        // viewModel, whose factory uses the injected viewModelFactory.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new ComposeView is built on every onCreateView. The method references bind this
        // fragment, so the composables can navigate and log without holding a fragment type
        // themselves.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    GradesBySubjectScreen(
                        viewModel = viewModel,
                        openPaymentScreen = ::openPaymentScreen,
                        logMetric = ::logMetric,
                        openPeriodsScreen = ::openPeriodsScreen,
                        openSubjectDetailsScreen = ::openSubjectDetailsScreen,
                        openRatingScreen = ::openRatingScreen,
                    )
                }
            }
        }
    }

    /**
     * The entry point is set only when non-null; otherwise the direction keeps whatever default it
     * was generated with, while the campaign is always passed.
     */
    private fun openPaymentScreen(entryPointType: String?, utmCampaign: String) {
        val action = MainNavigationGraphDirections.actionGlobalPaymentScreen(utmCampaign)
        if (entryPointType != null) {
            action.setEntryPointType(entryPointType)
        }
        findNavController().safeNavigate(action)
    }

    /**
     * An empty list shows nothing at all. Null period names become empty strings, so the dialog
     * has one row per period and the tapped index `which` picks the same element from periods.
     */
    private fun openPeriodsScreen(periods: List<Period>) {
        if (periods.isNotEmpty()) {
            val names = periods.map { it.periodName.orEmpty() }.toTypedArray()
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.select)
                .setItems(names) { dialog, which ->
                    dialog.dismiss()
                    // The chosen period goes back to the view model as a screen event.
                    viewModel.onNewEvent(GradesBySubjectScreenEvent.PeriodCLicked(periods[which]))
                }
                .show()
        }
    }

    /**
     * Copies the four ids carried by the action into the global subject-details direction.
     */
    private fun openSubjectDetailsScreen(action: GradesBySubjectScreenAction.OpenSubjectDetailsScreen) {
        val direction = MainNavigationGraphDirections.actionGlobalSubjectDetails(
            action.personId,
            action.groupId,
            action.subjectId,
            action.periodId
        )
        // The mood is optional and set only when present, so the direction otherwise keeps its
        // default.
        action.subjectMood?.let { direction.setSubjectMood(it) }
        findNavController().safeNavigate(direction)
    }

    private fun openRatingScreen() {
        findNavController().safeNavigate(MainNavigationGraphDirections.actionGlobalRatingCommon())
    }

    /**
     * Reports the control with this fragment as the source; content is null for most controls and
     * the subject name for subject cards.
     */
    private fun logMetric(controlName: String, content: String?) {
        analytics.logAction(this, controlName, content)
    }

    /**
     * The METRICS_ values are the control names handed to logMetric; the PAYMENT_ pair is the
     * entry point and campaign passed to openPaymentScreen from this screen.
     */
    companion object {
        const val METRICS_EXTRA_IMPORTANT_BUTTON = "ImportantButton"
        const val METRICS_EXTRA_RATING_WIDGET = "RatingWidget"
        const val METRICS_EXTRA_EDU_SUBJECT = "EduSubject"
        const val METRICS_EXTRA_EDU_REPORTING_PERIOD = "EduReportingPeriod"
        const val METRICS_EXTRA_LIKE_PAGE = "LikePage"

        const val PAYMENT_ARG_ENTRY_POINT_GRADES = "Grades"
        const val PAYMENT_ARG_UTM_CAMPAIGN_GRADES = "grades_screen"
    }
}

/**
 * Connects the view model to the stateless content: state goes down, events go back through
 * onNewEvent, and one-shot actions are turned into navigation calls here.
 */
@Composable
internal fun GradesBySubjectScreen(
    viewModel: GradesBySubjectViewModel,
    openPaymentScreen: (entryPointType: String?, utmCampaign: String) -> Unit,
    logMetric: (controlName: String, content: String?) -> Unit,
    openPeriodsScreen: (periods: List<Period>) -> Unit,
    openSubjectDetailsScreen: (GradesBySubjectScreenAction.OpenSubjectDetailsScreen) -> Unit,
    openRatingScreen: () -> Unit,
) {
    // Each new view state recomposes everything below with the latest value.
    val state by viewModel.getViewStates().collectAsState()

    // Each action is handled once when it arrives; ActionInvoked tells the view model it is done.
    LaunchedEffect(viewModel) {
        // Keyed on the view model, so the collector restarts only if a different view model
        // instance is passed, not on recomposition.
        viewModel.getViewActions().collect { action ->
            when (action) {
                is GradesBySubjectScreenAction.OpenPaymentScreen ->
                    openPaymentScreen(GradesBySubjectFragment.PAYMENT_ARG_ENTRY_POINT_GRADES, action.utmCampaign)
                is GradesBySubjectScreenAction.OpenSubjectDetailsScreen -> openSubjectDetailsScreen(action)
                // A handled action is replaced by null, so a new collector does not repeat it.
                null -> return@collect
            }
            // Reached only for non-null actions, since null returns from the collect block before
            // this line.
            viewModel.onNewEvent(GradesBySubjectScreenEvent.ActionInvoked)
        }
    }

    // Events are wrapped in a lambda, so the content never sees the view model itself.
    GradesBySubjectContent(
        state,
        { event -> viewModel.onNewEvent(event) },
        openPaymentScreen,
        logMetric,
        openPeriodsScreen,
        openRatingScreen,
    )
}

/**
 * Draws any state from callbacks alone, which is what lets the preview below drive it without a
 * view model.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun GradesBySubjectContent(
    screenState: GradesBySubjectScreenState,
    pushEvent: (event: GradesBySubjectScreenEvent) -> Unit,
    openPaymentScreen: (entryPointType: String?, utmCampaign: String) -> Unit,
    logMetric: (controlName: String, content: String?) -> Unit,
    openPeriodsScreen: (periods: List<Period>) -> Unit,
    openRatingScreen: () -> Unit = {},
) {
    // The indicator shows as refreshing only in the Loading state.
    val isRefreshing = screenState is GradesBySubjectScreenState.Loading
    // A pull only pushes Refresh; the spinner then follows the state, showing while it is Loading.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { pushEvent(GradesBySubjectScreenEvent.Refresh) },
    )
    // Remembered so a snackbar being shown survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }

    // The snackbar is used only when an error arrives while content is still shown; without
    // content the full error screen below is drawn instead. A null message gives an empty snackbar
    // text.
    if (screenState is GradesBySubjectScreenState.Error && screenState.content != null) {
        val message = screenState.throwable.message.orEmpty()
        // Keyed on the state, so the same error state does not show its snackbar again on
        // recomposition.
        LaunchedEffect(screenState) {
            snackbarHostState.showSnackbar(message)
        }
    }

    // The snackbar is lifted above the navigation bar by its insets.
    Scaffold(
        snackbarHost = {
            SnackbarHost(snackbarHostState) { data ->
                Snackbar(snackbarData = data, modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars))
            }
        },
        containerColor = DnevnikTheme.colors.dkMainBackground,
    ) { paddingValues ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .pullRefresh(pullRefreshState)
        ) {
            // Content is drawn whenever it exists, whatever the state type.
            if (screenState.content != null) {
                // Drawn first in the Box, so the full-screen states below are painted on top of
                // it.
                Content(
                    state = screenState,
                    openPaymentScreen = openPaymentScreen,
                    logMetric = logMetric,
                    openPeriodsScreen = openPeriodsScreen,
                    pushEvent = pushEvent,
                    openRatingScreen = openRatingScreen,
                )
            }

            // Overlays chosen by state type; NoReportingPeriodsYet covers the page whether or not
            // content exists.
            when (screenState) {
                is GradesBySubjectScreenState.Error -> if (screenState.content == null) {
                    // Retry sends the same Refresh event as a pull.
                    SomethingWentWrongScreen(onRetryClick = { pushEvent(GradesBySubjectScreenEvent.Refresh) })
                }
                is GradesBySubjectScreenState.NoReportingPeriodsYet -> NoReportingPeriodsScreen()
                // Without content there is no period header to keep, so the empty screen fills
                // the page; with content it is drawn under the header (see Content).
                is GradesBySubjectScreenState.NoSubjectsInReportingPeriodYet ->
                    if (screenState.content == null) NoSubjectsInReportingPeriodYetScreen()
                else -> Unit
            }

            // Drawn last, so it sits above content and overlays, pushed below the status bar.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter).statusBarsPadding()
            )
        }
    }
}

@Composable
private fun Content(
    state: GradesBySubjectScreenState,
    openPaymentScreen: (entryPointType: String?, utmCampaign: String) -> Unit,
    logMetric: (controlName: String, content: String?) -> Unit,
    openPeriodsScreen: (periods: List<Period>) -> Unit,
    pushEvent: (GradesBySubjectScreenEvent) -> Unit,
    openRatingScreen: () -> Unit,
) {
    // Nothing is drawn without content. For the padding below, needPadding true gives 90 dp at the
    // bottom; false or a missing paid container gives 16 dp.
    val content = state.content ?: return
    // The extra bottom padding lets the last item scroll clear of the paid container.
    val bottomPadding = if (content.paidContainer?.needPadding == true) 90.dp else 16.dp

    // A Box so the paid container can be laid over the bottom of the column.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top) {
            // The header shows the selected period name, or empty text if none. A tap opens the
            // period dialog with the periods, or an empty list if they are null, in which case
            // openPeriodsScreen shows nothing, and the tap is logged either way.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(DnevnikTheme.colors.dkBackground)
                    .clickable {
                        openPeriodsScreen(content.periods.orEmpty())
                        logMetric(GradesBySubjectFragment.METRICS_EXTRA_EDU_REPORTING_PERIOD, null)
                    }
                    .padding(12.dp)
                    .testTag("selectPeriodButton".asUiTestTag()),
                text = content.selectedPeriod?.periodName.orEmpty(),
                color = DnevnikTheme.colors.dkDefaultBlue,
                textAlign = TextAlign.Center,
                style = DnevnikTheme.typography.regularDkSubtitle,
            )

            // The period header stays above the empty screen, so another period can be chosen.
            if (state is GradesBySubjectScreenState.NoSubjectsInReportingPeriodYet) {
                NoSubjectsInReportingPeriodYetScreen()
            }
            // Item order follows content.items; the padding is 8 dp at the sides, 16 dp at the top
            // and the computed bottom value.
            LazyColumn(
                contentPadding = PaddingValues(8.dp, 16.dp, 8.dp, bottomPadding),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Each item is drawn by its type in ContentItem.
                items(content.items) { item ->
                    ContentItem(
                        item = item,
                        pushEvent = pushEvent,
                        openPaymentScreen = openPaymentScreen,
                        logMetric = logMetric,
                        openRatingScreen = openRatingScreen,
                    )
                }
                // The survey item is added after all content items and only when a link exists.
                content.surveyLink?.let { link ->
                    item {
                        // Only the metric is logged here; what the widget does with the link is up
                        // to LikePageWidget.
                        LikePageWidget(link) { logMetric(GradesBySubjectFragment.METRICS_EXTRA_LIKE_PAGE, null) }
                    }
                }
            }
        }

        // Drawn over the list when the content carries a paid container.
        content.paidContainer?.let { paidContainer ->
            DkBottomFreeContainer(
                onClick = {
                    openPaymentScreen(
                        GradesBySubjectFragment.PAYMENT_ARG_ENTRY_POINT_GRADES,
                        GradesBySubjectFragment.PAYMENT_ARG_UTM_CAMPAIGN_GRADES
                    )
                    logMetric(GradesBySubjectFragment.METRICS_EXTRA_IMPORTANT_BUTTON, null)
                },
                text = paidContainer.text,
            )
        }
    }
}

/**
 * Picks the widget for one list item by its type and wires its click to navigation, payment or a
 * card event.
 */
@Composable
private fun ContentItem(
    item: PeriodSubjectItem,
    pushEvent: (GradesBySubjectScreenEvent) -> Unit,
    openPaymentScreen: (entryPointType: String?, utmCampaign: String) -> Unit,
    logMetric: (controlName: String, content: String?) -> Unit,
    openRatingScreen: () -> Unit,
) {
    when (item) {
        is PeriodMarksRatingWidget -> GradesBySubjectRatingWidget(item) {
            openRatingScreen()
            logMetric(GradesBySubjectFragment.METRICS_EXTRA_RATING_WIDGET, null)
        }
        is PeriodMarksHiddenRatingWidget -> GradesBySubjectHiddenRatingWidget(item) {
            logMetric(GradesBySubjectFragment.METRICS_EXTRA_RATING_WIDGET, null)
            openPaymentScreen(
                GradesBySubjectFragment.PAYMENT_ARG_ENTRY_POINT_GRADES,
                GradesBySubjectFragment.PAYMENT_ARG_UTM_CAMPAIGN_GRADES
            )
        }
        is PeriodSubjectMarks -> SubjectCard(item) {
            // A card whose subject is null ignores taps: no event is pushed and no metric is
            // logged. Otherwise the subject name is the metric content.
            item.subject?.let { subject ->
                pushEvent(GradesBySubjectScreenEvent.CardClicked(subject))
                logMetric(GradesBySubjectFragment.METRICS_EXTRA_EDU_SUBJECT, subject.name)
            }
        }
    }
}

/**
 * One subject: its name, recent marks, average and final mark, and the accent its type asks for.
 */
@Composable
private fun SubjectCard(data: PeriodSubjectMarks, onClick: () -> Unit) {
    // Empty cards use their own layout, with only a clickable wrapper, and skip everything below.
    if (data.type == PeriodSubjectMarksType.Empty) {
        Box(Modifier.clickable(onClick = onClick)) { GradesBySubjectEmptyCard(data) }
        return
    }
    // The card background comes from the subject's mood; a null subject passes a null mood to
    // SubjectMoodFactory.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .testTag("subjectCardRoot".asUiTestTag()),
        shape = RoundedCornerShape(12.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp),
        colors = CardDefaults.cardColors(containerColor = SubjectMoodFactory.getSubjectMoodColor(data.subject?.subjectMood)),
    ) {
        Row(Modifier.fillMaxWidth()) {
            Column(Modifier.weight(1f)) {
                GradesBySubjectSubjectName(data.subject)
                GradesBySubjectRecentMarks(
                    markContainers = data.markContainers.orEmpty(),
                    markContainersLabel = data.markContainersLabel,
                    recommendationText = data.noMarksAccent?.text,
                    hideAllMarks = data.hideAllMarks
                )
            }
            // For AccentAverageMark the average is drawn as the accent below instead, so it is not
            // shown twice.
            if (data.type != PeriodSubjectMarksType.AccentAverageMark) {
                data.averageMark?.let { GradesBySubjectAverageMark(it) }
            }
            // The final mark is shown for every non-empty type when present.
            data.finalMark?.let { GradesBySubjectFinalMark(it) }
        }
        // The accent under the row depends on the type; each accent is drawn only if its data is
        // present.
        when (data.type) {
            PeriodSubjectMarksType.AccentAverageMark ->
                data.averageMark?.let { GradesBySubjectAccentAverage(it, data.hideAllMarks) }
            PeriodSubjectMarksType.AccentReward ->
                data.reward?.let { GradesBySubjectAchievementAccent(it) }
            // Rating accents are gated by ratingDisplayEnabled; when it is false nothing is drawn
            // under the row for these types.
            PeriodSubjectMarksType.AccentGroupRating -> if (data.ratingDisplayEnabled) {
                data.groupRating?.let { GradesBySubjectRatingAccent(it, PeriodMarksRatingType.InGroup, data.hideAllRatings) }
            }
            PeriodSubjectMarksType.AccentParallelRating -> if (data.ratingDisplayEnabled) {
                data.parallelRating?.let { GradesBySubjectRatingAccent(it, PeriodMarksRatingType.InParallel, data.hideAllRatings) }
            }
            else -> Row(Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // In the default row both mini ratings are gated by ratingDisplayEnabled.
                if (data.ratingDisplayEnabled) {
                    data.groupRating?.let { GradesBySubjectRatingMini(it, PeriodMarksRatingType.InGroup) }
                    data.parallelRating?.let { GradesBySubjectRatingMini(it, PeriodMarksRatingType.InParallel) }
                }
                // The reward mini is not gated by the rating flag and shows whenever a reward
                // exists.
                data.reward?.let { GradesBySubjectAchievementMini(it) }
            }
        }
    }
}

/**
 * Preview with one rating widget and one subject in a Success state; the paid container has
 * needPadding true, so the list gets 90 dp bottom padding.
 */
@Preview(showBackground = true)
@Composable
private fun GradesBySubjectContentPreview() {
    AppTheme {
        // Three ranking places, each with its own colour, feed the rating widget.
        val places: List<PeriodMarksRatingRankingPlace> = listOf(
            PeriodMarksRatingRankingPlace(60, "", ContextPerson()).apply { color = PeriodMarksRatingRankingPlace.RankingColor.Purple },
            PeriodMarksRatingRankingPlace(70, "", ContextPerson()).apply { color = PeriodMarksRatingRankingPlace.RankingColor.Yellow },
            PeriodMarksRatingRankingPlace(111, "", ContextPerson()).apply { color = PeriodMarksRatingRankingPlace.RankingColor.Grey },
        )
        val widget = PeriodMarksRatingWidget(
            RatingTrend(Trend.Down, "дескрипшн рейтинга"),
            PeriodMarksRanking(1, MetaData(true)),
            PeriodMarksRanking(1, MetaData(false)),
            places,
        )
        val items: List<PeriodSubjectItem> =
            listOf(widget, PeriodSubjectMarks(Subject(1L, "Математика", metadata = MetaData(false))))
        // All callbacks are no-ops, and openRatingScreen uses its default.
        GradesBySubjectContent(
            GradesBySubjectScreenState.Success(
                Content(items, true, Content.PaidContainer("Нажимай меня полностью", true), Period(123L, "1квартал"), emptyList()),
            ),
            {},
            { _, _ -> },
            { _, _ -> },
            {},
        )
    }
}
