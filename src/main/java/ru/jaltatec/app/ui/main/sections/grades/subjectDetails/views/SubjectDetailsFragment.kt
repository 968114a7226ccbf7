/*
 * Hosts the subject details screen as a fragment whose view is a Compose tree. onCreate injects
 * the fragment from a screen component held across configuration changes. The view model is then
 * built lazily through the injected factory, with a SavedStateHandle. SubjectDetailsScreen
 * collects the view model's state to draw the header, marks, rating, rewards and paywall button.
 * It also collects the action stream: errors become a snackbar, and every other action comes back
 * to handleAction, which navigates. Rating and paywall taps skip the view model and go straight to
 * fragment methods, which log an analytics action before navigating.
 */
package ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.core.di.components.DaggerSubjectDetailsScreenComponent
import ru.jaltatec.app.core.di.components.SubjectDetailsScreenComponent
import ru.jaltatec.app.core.di.dependencies.SubjectDetailsScreenDependencies
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.ui.main.rating.bottomSheet.RatingBottomSheetDialogFragment
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.presenter.SubjectDetailsViewModel
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.composeComponents.marksWiget.SubjectDetailsMarksWidget
import ru.jaltatec.app.ui.main.sections.grades.subjectDetails.views.composeComponents.ratingWiget.RankingPlaceWidget
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.DkBottomFreeContainer
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.safeNavigate

/**
 * One subject of one period: the marks widget, the person's place in the rating (a tap opens all
 * places) and the rewards title. The ids come from SubjectDetailsFragmentArgs.
 */
class SubjectDetailsFragment : CoreFragment() {

    override val name = "SubjectDetails"

    @Inject
    override lateinit var analytics: Analytics

    /**
     * Set by component.inject in onCreate. The viewModels factory below reads it only on the first
     * access to viewModel, which happens during composition after injection. A read before inject
     * would throw for an uninitialized lateinit.
     */
    @Inject
    lateinit var viewModelFactory: SubjectDetailsViewModel.Factory

    // Component is kept in a view model holder so it survives configuration changes
    private val component: SubjectDetailsScreenComponent by nonConfigurationInstance {
        DaggerSubjectDetailsScreenComponent.factory()
            .create(findDependenciesByClass(SubjectDetailsScreenDependencies::class.java))
    }

    /**
     * The handle's defaults are the fragment arguments, so it holds the navigation ids.
     */
    private val viewModel: SubjectDetailsViewModel by viewModels {
        object : androidx.lifecycle.AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <VM : androidx.lifecycle.ViewModel> create(
                key: String,
                modelClass: Class<VM>,
                handle: androidx.lifecycle.SavedStateHandle
            ): VM {
                // key and modelClass are ignored and every request gets the view model from
                // viewModelFactory. The unchecked cast holds because this delegate is only ever
                // asked for a SubjectDetailsViewModel.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as VM
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView builds the content, since both analytics and
        // viewModelFactory are lateinit and are read from the callbacks and the lazy viewModel.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The composable gets only callbacks, so all navigation and analytics stay in the
        // fragment, where findNavController and this are available.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    SubjectDetailsScreen(
                        viewModel = viewModel,
                        onBackPressed = { findNavController().popBackStack() },
                        onAction = ::handleAction,
                        onRatingClick = ::openRatingBottomSheet,
                        onPaymentClick = ::openPaymentScreen,
                    )
                }
            }
        }
    }

    /**
     * Receives only non-error actions, because SubjectDetailsScreen turns ShowError into a
     * snackbar and never forwards it. The ShowError branch exists only to make the when
     * exhaustive.
     */
    private fun handleAction(action: SubjectDetailsScreenAction) {
        when (action) {
            is SubjectDetailsScreenAction.OpenMarkDetailsScreen -> findNavController().safeNavigate(
                MainNavigationGraphDirections.actionGlobalMarkDetails(action.personId, action.groupId, action.markId, "")
            )
            is SubjectDetailsScreenAction.OpenLessonDetailsScreen -> findNavController().safeNavigate(
                MainNavigationGraphDirections.actionGlobalLessonDetails(
                    action.personId,
                    action.groupId,
                    action.lessonId,
                    action.subjectName
                )
            )
            is SubjectDetailsScreenAction.ShowError -> Unit
        }
    }

    /**
     * Returns without logging or navigating when there is no bottom sheet data or it has no group.
     * A null rankingPlaces list is passed on as an empty list, so the sheet can still open with no
     * places.
     */
    private fun openRatingBottomSheet(content: Content) {
        val sheet = content.ratingBottomSheet ?: return
        val group = sheet.group ?: return
        // Logged only after both null checks pass, so the event counts taps that actually lead to
        // navigation.
        analytics.logAction(this, METRICS_EXTRA_RATING_WIDGET)
        findNavController().safeNavigate(
            SubjectDetailsFragmentDirections.actionSubjectDetailsFragmentToRatingBottomSheetDialog(
                RatingBottomSheetDialogFragment.PlacesWrapper(
                    sheet.rankingPlaces.orEmpty(),
                    group,
                    false,
                    sheet.isCriteria
                )
            )
        )
    }

    private fun openPaymentScreen() {
        // The campaign value subject_screen and the entry point SubjectDetails both go into the
        // payment direction, so the payment screen can tell it was opened from here.
        analytics.logAction(this, METRICS_EXTRA_IMPORTANT_BUTTON)
        findNavController().safeNavigate(
            MainNavigationGraphDirections.actionGlobalPaymentScreen(PAYMENT_ARG_UTM_CAMPAIGN_SUBJECT)
                .setEntryPointType(PAYMENT_ARG_ENTRY_POINT_SUBJECT)
        )
    }

    /**
     * Plain string keys: the first two are analytics action names, and the last two are arguments
     * to the payment navigation.
     */
    companion object {
        const val METRICS_EXTRA_IMPORTANT_BUTTON = "ImportantButton"
        const val METRICS_EXTRA_RATING_WIDGET = "RatingWidget"
        const val PAYMENT_ARG_ENTRY_POINT_SUBJECT = "SubjectDetails"
        const val PAYMENT_ARG_UTM_CAMPAIGN_SUBJECT = "subject_screen"
    }
}

/**
 * Stateless apart from the snackbar host. It reads the view model and reports user input through
 * the given callbacks or through viewModel.onNewEvent.
 */
@Composable
private fun SubjectDetailsScreen(
    viewModel: SubjectDetailsViewModel,
    onBackPressed: () -> Unit,
    onAction: (SubjectDetailsScreenAction) -> Unit,
    onRatingClick: (Content) -> Unit,
    onPaymentClick: () -> Unit,
) {
    // collectAsState without an initial value needs a StateFlow, so the screen always has a
    // current state to draw from the first frame.
    val state by viewModel.getViewStates().collectAsState()
    // remember keeps one host across recompositions; a new host on each pass would drop a snackbar
    // that is already showing.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the view model, so the collector starts once and restarts only if the instance
    // changes. It is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.getViewActions().collect { action ->
            // A handled action is replaced by null, so a new collector does not repeat it.
            if (action == null) return@collect
            // Reported before handling. showSnackbar suspends until the snackbar is dismissed, so
            // a later report would wait on the user.
            viewModel.onNewEvent(SubjectDetailsScreenEvent.ActionInvoked)
            if (action is SubjectDetailsScreenAction.ShowError) {
                snackbarHostState.showSnackbar(action.throwable.message.orEmpty())
            } else {
                onAction(action)
            }
        }
    }

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = ComposableSingletonsSubjectDetailsFragmentKt.lambda1) },
        containerColor = DnevnikTheme.colors.dkMainBackground,
    ) { paddingValues ->
        Box(Modifier.fillMaxSize().padding(paddingValues)) {
            // Null until the first content arrives. The header texts then fall back to empty
            // strings, and the list gets no items.
            val content = state.content
            Column(Modifier.fillMaxSize()) {
                // background comes before statusBarsPadding, so the blue also fills the inset area
                // under the status bar, and the title row sits below it.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(DnevnikTheme.colors.dkDefaultBlue)
                        .statusBarsPadding()
                        .padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    IconButton(onClick = onBackPressed, content = ComposableSingletonsSubjectDetailsFragmentKt.lambda2)
                    Column {
                        Text(
                            text = content?.subject?.name.orEmpty(),
                            color = DnevnikTheme.colors.dkWhiteConst,
                            style = DnevnikTheme.typography.boldDkHeadline,
                            modifier = Modifier.testTag("subjectName".asUiTestTag())
                        )
                        Text(
                            text = content?.periodName.orEmpty(),
                            color = DnevnikTheme.colors.dkWhiteConst,
                            style = DnevnikTheme.typography.regularDkSubtitle,
                        )
                    }
                }
                // Items appear in this order when present: marks, own rating place, rewards, then
                // the paywall item. Each one is skipped independently when its data is missing.
                LazyColumn(
                    contentPadding = PaddingValues(8.dp, 16.dp, 8.dp, 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // A mark tap goes to the view model as an event, not straight to onAction.
                    content?.marksWidget?.let { widget ->
                        item {
                            SubjectDetailsMarksWidget(
                                subjectDetailsMarksWidget = widget,
                                markClickAction = { viewModel.onNewEvent(SubjectDetailsScreenEvent.OpenMarksDetailsScreen(it)) },
                                hideAllMarks = content.hideAllMarks == true,
                            )
                        }
                    }
                    // A null flag counts as disabled, which hides both the rating and the rewards.
                    if (content?.rewardAndRatingEnabled == true) {
                        // The person's own place stands for the rating; a tap shows all places.
                        content.ratingBottomSheet?.rankingPlaces?.firstOrNull { it.isContextUser }?.let { place ->
                            item {
                                // The whole content is passed on. openRatingBottomSheet can still
                                // do nothing if the sheet or its group is null, even though this
                                // item was shown.
                                Column(Modifier.clickable { onRatingClick(content) }) {
                                    content.ratingWidget?.widgetTitle?.let {
                                        Text(text = it, color = DnevnikTheme.colors.dkTextColor, style = DnevnikTheme.typography.boldDkText)
                                    }
                                    RankingPlaceWidget(
                                        rankingPlace = place,
                                        hideAllMarks = content.hideAllMarks == true,
                                        hideAllRatings = content.hideAllRatings == true,
                                    )
                                }
                            }
                        }
                        // Shown only when at least one reward exists. A null or empty list hides
                        // the title too, and a null title alone shows as an empty line.
                        content.rewardWidget?.takeIf { !it.rewards.isNullOrEmpty() }?.let { widget ->
                            item {
                                Column {
                                    Text(
                                        text = widget.title.orEmpty(),
                                        color = DnevnikTheme.colors.dkTextColor,
                                        style = DnevnikTheme.typography.boldDkText
                                    )
                                    widget.rewards.orEmpty().forEach { reward ->
                                        Text(
                                            text = reward.text.orEmpty(),
                                            color = DnevnikTheme.colors.dkTextColor,
                                            style = DnevnikTheme.typography.regularDkSubtitle,
                                            modifier = Modifier.padding(top = 4.dp)
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The button itself is drawn outside the list in the Box below. This extra
                    // list item is added only when that button is present.
                    if (content?.paywallButton != null) {
                        item(content = ComposableSingletonsSubjectDetailsFragmentKt.lambda3)
                    }
                }
            }
            // Declared after the Column in the same Box, so it is drawn on top of the list rather
            // than inside it.
            content?.paywallButton?.let { button ->
                DkBottomFreeContainer(onClick = onPaymentClick, text = button.text.orEmpty())
            }
        }
    }
}
