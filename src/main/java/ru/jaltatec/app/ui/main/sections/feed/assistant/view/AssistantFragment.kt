/*
 * Shows the study assistant screen: a fragment builds a Dagger component, injects a view model
 * factory and hosts a Compose tree that draws the view model's state. AssistantScreen collects the
 * view model's state flow and passes it to AssistantContent, which draws the toolbar,
 * pull-to-refresh, error handling and the body. Content then lays out the survey widget, the event
 * list and an optional bottom button. User actions go up as lambdas: refresh becomes an event sent
 * to the view model, and navigation and metric calls go back to fragment methods. Injection in
 * onCreate must happen before the lazy view model is first read during composition.
 */
package ru.jaltatec.app.ui.main.sections.feed.assistant.view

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
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.core.di.components.AssistantScreenComponent
import ru.jaltatec.app.core.di.components.DaggerAssistantScreenComponent
import ru.jaltatec.app.core.fragments.CoreFragment
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.app.core.safeNavigate
import ru.jaltatec.app.core.utils.Log
import ru.jaltatec.app.ui.main.composeComponents.theme.AppTheme
import ru.jaltatec.app.ui.main.sections.feed.assistant.presentation.AssistantViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.assistantScreen.AssistantAverageMark
import ru.jaltatec.app.core.networking.assistantScreen.AssistantMark
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkCanBeUp
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkDown
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkOnTheVerge1
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkOnTheVerge2
import ru.jaltatec.app.core.networking.assistantScreen.AverageMarkUp
import ru.jaltatec.app.core.networking.globalModels.MetaData
import ru.jaltatec.app.ui.main.composeComponents.AppMainToolbar
import ru.jaltatec.app.ui.main.composeComponents.DkBottomFreeContainer
import ru.jaltatec.app.ui.main.composeComponents.theme.DnevnikTheme
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents.LikeRecommendationDivider
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents.LikeRecommendationWidget
import ru.jaltatec.app.ui.main.sections.feed.assistant.view.composeComponents.SomethingWentWrongScreen
import ru.jaltatec.app.ui.main.sections.profile.views.SnackBar

/**
 * Фрагмент экрана "Ассистент"
 */
class AssistantFragment : CoreFragment() {
    /**
     * Set by component?.inject(this) in onCreate. It must be set before viewModel is first read,
     * because the factory below reads this lateinit field.
     */
    @Inject
    lateinit var viewModelFactory: AssistantViewModel.Factory

    /**
     * Screen name passed to Log.logViewActionNew with every metric that logMetric sends.
     */
    override val name = "Assistant"

    /**
     * Navigation arguments read from the fragment's arguments; groupId and personId are copied
     * into the view model's SavedStateHandle.
     */
    val args: AssistantFragmentArgs by navArgs()

    /**
     * Lazy, so the view model is first built inside setContent during composition, after onCreate
     * has run injection. ViewModelProvider reuses an instance already kept in the fragment's
     * ViewModelStore, so the factory runs only when none is stored.
     */
    internal val viewModel: AssistantViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, activity?.intent?.extras) {
                // Ignores the framework-supplied handle and builds a new SavedStateHandle holding
                // only "groupId" and "personId" from the nav args. The result is cast to T
                // whatever modelClass is requested.
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T =
                    viewModelFactory.create(
                        SavedStateHandle(
                            mapOf(
                                "groupId" to args.groupId,
                                "personId" to args.personId
                            )
                        )
                    ) as T
            }
        )[AssistantViewModel::class.java]
    }

    /**
     * Builds the screen component from the application context. When the fragment has no context,
     * the lambda returns null, so component is null and injection in onCreate is skipped.
     */
    private val component: AssistantScreenComponent? by nonConfigurationInstance {
        DaggerAssistantScreenComponent.factory().create(context?.applicationContext ?: return@nonConfigurationInstance null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are already set for the base
        // class and for any later view model access.
        component?.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireContext throws if the fragment is not attached; the Compose tree is the whole
        // view of this fragment.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Fragment methods are passed as function references, so the composables
                    // trigger navigation and logging without touching the fragment directly.
                    AssistantScreen(
                        model = viewModel,
                        onBackPressed = ::onBackPressed,
                        openPaymentScreen = ::openPaymentScreen,
                        openDaybookHomeworksScreen = ::openDaybookHomeworksScreen,
                        openRatingScreen = ::openRatingScreen,
                        logMetric = ::logMetric
                    )
                }
            }
        }
    }

    internal fun onBackPressed() {
        // Goes up one level in the navigation graph, which is what the toolbar back button does.
        findNavController().navigateUp()
    }

    internal fun openPaymentScreen() {
        // The payment screen gets a fixed campaign argument, so it can tell that it was opened
        // from the assistant.
        val directions =
            MainNavigationGraphDirections.actionGlobalPaymentScreen(PAYMENT_ARG_UTM_CAMPAIGN_MOBILE_ASSISTANT)
        findNavController().safeNavigate(directions)
    }

    internal fun openDaybookHomeworksScreen() {
        findNavController().run {
            // Pops this screen off the back stack first, so leaving the daybook does not come back
            // to the assistant. The daybook graph is then opened with its filter set to
            // "homework".
            popBackStack()
            safeNavigate(MainNavigationGraphDirections.actionGlobalDaybookGraph().apply {
                filter = "homework"
            })
        }
    }

    internal fun openRatingScreen() {
        findNavController().run {
            // Same pattern as the homework action: remove the assistant, then open the common
            // rating destination.
            popBackStack()
            safeNavigate(MainNavigationGraphDirections.actionGlobalRatingCommon())
        }
    }

    internal fun logMetric(
        controlName: String,
        additionalValue: String? = null
    ) {
        // Skipped silently when the fragment has no context; otherwise it logs the control name
        // under the screen name "Assistant", with an optional extra value.
        context?.let { Log.logViewActionNew(it, name, controlName, additionalValue) }
    }

    /**
     * Metric control names. The literals "AssistantSurvey" and "ImportantButton" used in Content
     * equal METRICS_EXTRA_ASSISTANT_SURVEY and METRICS_EXTRA_IMPORTANT_BUTTON.
     */
    companion object {
        const val METRICS_EXTRA_EVENT_MARK_FALL1 = "MarkFall1"
        const val METRICS_EXTRA_EVENT_MARK_DANGER1 = "MarkDanger1"
        const val METRICS_EXTRA_EVENT_MARK_DANGER2 = "MarkDanger2"
        const val METRICS_EXTRA_EVENT_MARK_OPPORTUNITY1 = "MarkOpportunity1"
        const val METRICS_EXTRA_EVENT_MARK_GROWTH1 = "MarkGrowth1"
        const val METRICS_EXTRA_IMPORTANT_BUTTON = "ImportantButton"
        const val METRICS_EXTRA_ASSISTANT_EVENT_BUTTON = "AssistantEventButton"
        const val METRICS_EXTRA_ASSISTANT_SURVEY = "AssistantSurvey"

        /**
         * Campaign value passed to the global payment screen action.
         */
        const val PAYMENT_ARG_UTM_CAMPAIGN_MOBILE_ASSISTANT = "mobile_assistant"
    }
}

@Composable
private fun AssistantScreen(
    model: AssistantViewModel,
    onBackPressed: () -> Unit,
    openPaymentScreen: () -> Unit,
    openDaybookHomeworksScreen: () -> Unit,
    openRatingScreen: () -> Unit,
    logMetric: (String, String?) -> Unit,
) {
    // collectAsState with no initial value is the StateFlow overload, so viewStates always has a
    // current state, and each new emission recomposes the screen.
    val state by model.viewStates.collectAsState()

    // Remembered here so the snackbar host state survives recomposition of AssistantContent.
    val scaffoldState = rememberScaffoldState()

    // Every screen event is forwarded unchanged to model.onNewEvent; that is the only path from
    // the UI back into the view model.
    AssistantContent(
        scaffoldState = scaffoldState,
        screenState = state,
        onBackPressed = onBackPressed,
        pushEvent = { model.onNewEvent(it) },
        openPaymentScreen = openPaymentScreen,
        openDaybookHomeworksScreen = openDaybookHomeworksScreen,
        openRatingScreen = openRatingScreen,
        logMetric = logMetric,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun AssistantContent(
    scaffoldState: ScaffoldState,
    screenState: AssistantScreenState,
    onBackPressed: () -> Unit,
    pushEvent: (AssistantScreenEvent) -> Unit,
    openPaymentScreen: () -> Unit,
    openDaybookHomeworksScreen: () -> Unit,
    openRatingScreen: () -> Unit,
    logMetric: (String, String?) -> Unit,
) {
    // The spinner counts as refreshing only while the state is Loading. A pull sends Refresh, and
    // the indicator rests 156dp down while refreshing.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = screenState is AssistantScreenState.Loading,
        onRefresh = { pushEvent(AssistantScreenEvent.Refresh) },
        refreshingOffset = 156.dp,
    )

    // Coroutine scope tied to this composition, handed to SnackBar so it can show the message on
    // the scaffold's snackbar host.
    val scope = rememberCoroutineScope()

    // The scaffold's inner padding is ignored (the lambda parameter is discarded); the body
    // handles system insets itself.
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            AppMainToolbar(
                titleRes = R.string.study_assistant,
                onBackPressed = onBackPressed
            )
        },
        snackbarHost = { SnackbarHost(it) },
        backgroundColor = DnevnikTheme.colors.dkMainBackground
    ) { _ ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
        ) {
            // Drawn for any state that carries content, so old data stays visible while Loading or
            // in an Error that still has content.
            screenState.content?.let {
                Content(
                    screenState,
                    onOpenAllClick = {
                        openPaymentScreen()
                    },
                    openRatingScreen,
                    openDaybookHomeworksScreen,
                    logMetric,
                    onOpenPaymentScreenAction = openPaymentScreen,
                )
            }

            // An error with no content replaces the body with a retry screen that sends Refresh.
            // An error that still has content shows only a snackbar over the data.
            if (screenState is AssistantScreenState.Error) {
                if (screenState.content == null) {
                    SomethingWentWrongScreen(
                        onButtonClick = { pushEvent(AssistantScreenEvent.Refresh) }
                    )
                } else {
                    SnackBar(
                        throwable = screenState.throwable,
                        scope = scope,
                        snackbarHostState = scaffoldState.snackbarHostState
                    )
                }
            }

            // Declared last in the Box, so it is drawn above the content and the error screen;
            // statusBarsPadding keeps it below the status bar.
            PullRefreshIndicator(
                refreshing = screenState is AssistantScreenState.Loading,
                state = pullRefreshState,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .statusBarsPadding(),
            )
        }
    }
}

/**
 * Lays out the survey strip and the event list in a column. The optional bottom button sits in the
 * same Box and overlays the list.
 */
@Composable
private fun Content(
    screenState: AssistantScreenState,
    onOpenAllClick: () -> Unit,
    onOpenRatingAction: () -> Unit,
    onOpenDaybookHomeworksAction: () -> Unit,
    logMetric: (String, String?) -> Unit,
    onOpenPaymentScreenAction: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The survey block appears only when surveyLink is non-null. It is wrapped in dividers
            // and stays outside the scrolling list, and a tap logs "AssistantSurvey".
            screenState.content?.surveyLink?.let {
                LikeRecommendationDivider()
                LikeRecommendationWidget(
                    surveyLink = it,
                ) {
                    logMetric("AssistantSurvey", null)
                }
                LikeRecommendationDivider()
            }

            // navigationBars padding keeps the last items clear of the system navigation bar.
            LazyColumn(
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.navigationBars),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    // leaves room for the bottom container on restricted content
                    bottom = if (screenState.content?.isRestricted == true) {
                        // Example: isRestricted true gives 120dp of bottom padding. false or no
                        // content gives 8dp, since the check is == true.
                        120
                    } else {
                        8
                    }.dp
                ),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // No key is given, so items are identified by position; a null events list leaves
                // the column empty.
                screenState.content?.events?.let {
                    items(it) { event ->
                        AssistantEventItem(
                            event = event,
                            onOpenDaybookHomeworksAction = onOpenDaybookHomeworksAction,
                            logMetric = logMetric,
                            onOpenRatingAction = onOpenRatingAction,
                            onOpenPaymentScreenAction = onOpenPaymentScreenAction,
                        )
                    }
                }
            }
        }

        // Drawn only when openAllRecommendationEnabled is true. A tap first opens the payment
        // screen through onOpenAllClick, then logs "ImportantButton".
        if (screenState.content?.openAllRecommendationEnabled == true) {
            DkBottomFreeContainer(
                modifier = Modifier.windowInsetsPadding(WindowInsets.systemBars),
                buttonText = stringResource(R.string.open_all_recomendations),
                onContainerClick = {
                    onOpenAllClick()
                    logMetric("ImportantButton", null)
                },
            )
        }
    }
}

/**
 * Preview with a Success state holding five event kinds, with isRestricted and
 * openAllRecommendationEnabled set. It therefore shows the bottom button and the 120dp list
 * padding, and every callback does nothing.
 */
@Composable
@AppLightDarkPreview
fun Screen() {
    AppTheme {
        AssistantContent(
            scaffoldState = rememberScaffoldState(),
            screenState = AssistantScreenState.Success(
                content = Content(
                    surveyLink = "",
                    events = listOf(
                        AverageMarkOnTheVerge1(
                            subject = AssistantMark("Average", "3"),
                            averageMark = AssistantAverageMark("Good", "5.0"),
                        ),
                        AverageMarkOnTheVerge2(
                            subject = AssistantMark("Average", "3"),
                            averageMark = AssistantAverageMark("Good", "5.0"),
                        ),
                        AverageMarkDown(
                            subject = AssistantMark("Average", "3"),
                            averageMark = AssistantAverageMark("Good", "5.0"),
                        ),
                        AverageMarkUp(
                            subject = AssistantMark("Average", "3"),
                            averageMark = AssistantAverageMark("Good", "5.0"),
                        ),
                        AverageMarkCanBeUp(
                            subjectAverage = AssistantMark("Average", "3"),
                            subjectBefore = AssistantMark("Average", "3"),
                            averageMark = AssistantAverageMark("Good", "5.0"),
                            meta = MetaData(true),
                        ),
                    ),
                    openAllRecommendationEnabled = true,
                    isRestricted = true,
                )
            ),
            onBackPressed = {},
            pushEvent = {},
            openPaymentScreen = {},
            openDaybookHomeworksScreen = {},
            openRatingScreen = {},
            logMetric = { _, _ -> }
        )
    }
}
