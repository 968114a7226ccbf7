/*
 * Hosts a Compose screen that lists regions for sign-in, lets the user search and pick one, and
 * navigates onward. The fragment builds a Dagger component, injects itself in onCreate, and only
 * then lets composition read the lazily created view model, so injection must come first.
 * EsiaRegionsScreen collects two flows from the model: viewStates drives rendering, and
 * viewActions carries one-shot navigation requests. Every user input, whether search text, clear,
 * pull to refresh, retry or a region tap, goes back to the model as an EsiaRegionsScreenEvent
 * through pushEvent. The screen navigates only when the model answers with an action.
 */
package ru.jaltatec.esia.esiaRegions.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.assistedViewModel
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.safeNavigate
import ru.jaltatec.esia.di.components.DaggerEsiaRegionsScreenComponent
import ru.jaltatec.esia.di.components.EsiaRegionsScreenComponent
import ru.jaltatec.esia.di.dependencies.EsiaRegionsDependencies
import ru.jaltatec.esia.esiaRegions.presentation.EsiaRegionsScreenViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.AppMainSnackBar
import ru.jaltatec.core_ui.composeComponents.SomethingWentWrongScreen
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.esia.R

/** Экран выбора региона для входа через ЕСИА. */
class EsiaRegionsFragment: CoreFragment() {

    /**
     * Lateinit and filled by component.inject in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject override lateinit var analytics: Analytics

    /**
     * The viewModel delegate uses this factory only on first access, which happens during
     * composition, after onCreate has injected it.
     */
    @Inject lateinit var viewModelFactory: EsiaRegionsScreenViewModel.Factory

    override val name: String = ""

    /**
     * Built lazily on first access in onCreate from the EsiaRegionsDependencies found by
     * findDependenciesByClass, then handed to inject.
     */
    private val component: EsiaRegionsScreenComponent by nonConfigurationInstance {
        DaggerEsiaRegionsScreenComponent.factory()
            .create(findDependenciesByClass(EsiaRegionsDependencies::class.java))
    }

    // The view model always gets a fresh SavedStateHandle
    private val viewModel: EsiaRegionsScreenViewModel by assistedViewModel {
        viewModelFactory.create(SavedStateHandle())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is enabled from the start, so system back always runs onBackPressed here
        // instead of the activity's default handling.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Registering with the fragment as lifecycle owner makes the dispatcher honour the
        // callback only while the fragment is started and drop it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view is created, because composition reads viewModel and that needs
        // viewModelFactory.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): View = ComposeView(requireContext()).apply {
            // Each onCreateView makes a new ComposeView, and the first composition is where the
            // viewModel delegate is first resolved.
            setContent {
                AppTheme {
                    EsiaRegionsScreen(
                        model = viewModel,
                        onBackPressed = ::onBackPressed,
                        openEsiaSelectedRegionScreen = { openEsiaSelectedRegionScreen() },
                        openEsiaAuthorizationScreen = { region: EsiaRegion -> openEsiaAuthorizationScreen(region) }
                    )
                }
            }
        }

    /**
     * Shared by system back and the toolbar navigation icon, so both pop the back stack the same
     * way.
     */
    private fun onBackPressed() {
        findNavController().navigateUp()
    }

    /**
     * Builds the generated navigation action without arguments and passes it to safeNavigate.
     */
    private fun openEsiaSelectedRegionScreen() {
        EsiaRegionsFragmentDirections
            .actionEsiaRegionsFragmentToEsiaSelectedRegionFragment()
            .let { findNavController().safeNavigate(it) }
    }

    /**
     * The chosen region is passed as an argument of the navigation action, so the authorization
     * screen receives it with the action.
     */
    private fun openEsiaAuthorizationScreen(region: EsiaRegion) {
        EsiaRegionsFragmentDirections
            .actionEsiaRegionsFragmentToEsiaAuthorizationFragment(region)
            .let { findNavController().safeNavigate(it) }
    }
}

/**
 * Connects the model to the stateless EsiaRegionsContent, turning model actions into fragment
 * navigation callbacks.
 */
@Composable
internal fun EsiaRegionsScreen(
    model: EsiaRegionsScreenViewModel,
    onBackPressed: () -> Unit,
    openEsiaSelectedRegionScreen: () -> Unit,
    openEsiaAuthorizationScreen: (EsiaRegion) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()

    val state = model.viewStates.collectAsState()
    // Collected with initial null, so before the first emission the when below falls into the
    // no-op branch.
    val action = model.viewActions.collectAsState(initial = null).value

    // Runs in the composition body, not in an effect, so ActionInvoked is sent before each
    // navigation. Any recomposition that still sees the same action would run its branch again.
    // ShowError is ignored here because errors are drawn from the state.
    when (action) {
        is EsiaRegionsScreenAction.ShowSelectedRegion -> {
            model.onNewEvent(EsiaRegionsScreenEvent.ActionInvoked)
            openEsiaSelectedRegionScreen()
        }

        is EsiaRegionsScreenAction.ShowEsiaAuthorizationScreen -> {
            model.onNewEvent(EsiaRegionsScreenEvent.ActionInvoked)
            openEsiaAuthorizationScreen(action.region)
        }

        is EsiaRegionsScreenAction.ShowError, null -> {
            // do nothing
        }
    }

    // Reading state.value here subscribes this composable, so every new state recomposes the
    // content.
    EsiaRegionsContent(
        scope = coroutineScope,
        screenState = state.value,
        onBackPressed = onBackPressed,
        pushEvent = model::onNewEvent,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EsiaRegionsContent(
    scope: CoroutineScope,
    screenState: EsiaRegionsScreenState,
    onBackPressed: () -> Unit,
    pushEvent: (EsiaRegionsScreenEvent) -> Unit,
) {
    // The same flag drives both the pull-refresh state and the indicator below, so the spinner
    // shows for the whole Loading state and not only after a pull.
    val isLoading = screenState is EsiaRegionsScreenState.Loading

    // A pull sends Refresh, and while refreshing the indicator rests 156.dp below the top.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isLoading,
        onRefresh = { pushEvent.invoke(EsiaRegionsScreenEvent.Refresh) },
        refreshingOffset = 156.dp
    )
    // Remembered so the snackbar queue survives recompositions, because AppMainSnackBar posts into
    // it.
    val snackBarHostState = remember { androidx.compose.material3.SnackbarHostState() }

    // When the state has no content, as in a Loading state without it, the search field shows an
    // empty query.
    androidx.compose.material3.Scaffold(
        topBar = {
            ToolbarSearch(
                title = stringResource(id = R.string.you_region),
                onNavigationIconClick = onBackPressed,
                onSearchTextChanged = {
                    pushEvent.invoke(EsiaRegionsScreenEvent.SearchTextChanged(it))
                },
                onClearSearchClick = { pushEvent.invoke(EsiaRegionsScreenEvent.ClearSearchClick) },
                searchQuery = screenState.content?.searchQuery ?: ""
            )
        },
        snackbarHost = {
            androidx.compose.material3.SnackbarHost(
                hostState = snackBarHostState,
                modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars)
            )
        },
        containerColor = DnevnikTheme.colors.dkMainBackground,
        content = { paddingValues ->
            Box(
                Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState, enabled = true)
            ) {
                // These children stack in the Box. Content is drawn whenever the state carries it,
                // whatever the state type, so a Loading or Error state with content still shows
                // the list.
                if (screenState is EsiaRegionsScreenState.EmptyData) {
                    EmptyScreen()
                }
                screenState.content?.let {
                    Content(state = screenState, pushEvent)
                }
                // An Error without content replaces the list with a full-screen retry that sends
                // Refresh. An Error with content keeps the list and reports the throwable in a
                // snackbar.
                if (screenState is EsiaRegionsScreenState.Error) {
                    if (screenState.content == null) {
                        SomethingWentWrongScreen(onRetryClick = {
                            pushEvent(EsiaRegionsScreenEvent.Refresh)
                        })
                    } else {
                        AppMainSnackBar(throwable = screenState.throwable, snackBarHostState)
                    }
                }
                // Declared last so it draws above the list and error views.
                PullRefreshIndicator(
                    isLoading,
                    pullRefreshState,
                    Modifier
                        .align(Alignment.TopCenter)
                        .statusBarsPadding()
                )
            }
        },
    )
}

/**
 * Lays out a header, a divider and the region list, all from the state's content.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun Content(
    state: EsiaRegionsScreenState,
    pushEvent: (EsiaRegionsScreenEvent) -> Unit,
) {
    // Navigation-bar and IME padding keep the end of the list reachable above the keyboard while
    // searching. testTagsAsResourceId exposes the test tags below as resource ids for UI
    // automation.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.navigationBars)
            .imePadding()
            .semantics { testTagsAsResourceId = true },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(14.dp),
            text = stringResource(id = R.string.esia_support_regions),
            textAlign = TextAlign.Start,
            style = DnevnikTheme.typography.regularDkSubtitle,
            color = DnevnikTheme.colors.dkLightText
        )

        HorizontalDivider(
            thickness = 1.dp,
            color = DnevnikTheme.colors.dkSystemGray
        )

        // Gives one item per region, holding its row and its own divider. Items have no keys, so
        // they are matched by position. A null content or region list leaves the list empty.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTag(asUiTestTag("regionsList")),
            content = {
                state.content?.regions?.forEach { region ->
                    item {
                        // A tap only reports RegionSelected, and whether to navigate is left to
                        // the model's next action.
                        RegionItem(region) {
                            pushEvent(EsiaRegionsScreenEvent.RegionSelected(region))
                        }
                        HorizontalDivider(
                            thickness = 1.dp, color = DnevnikTheme.colors.dkSystemGray
                        )
                    }
                }
            }
        )
    }
}

/**
 * Draws a full-width flat row, with 0.dp corners, that runs onClickAction when tapped.
 */
@Composable
fun RegionItem(
    region: EsiaRegion,
    onClickAction: () -> Unit,
) {
    TextButton(
        onClick = onClickAction,
        modifier = Modifier
            .fillMaxWidth()
            .background(DnevnikTheme.colors.dkBackground),
        shape = RoundedCornerShape(0.dp)
    ) {
        // A region with a null name shows as an empty row and stays clickable.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(asUiTestTag("region")),
            text = region.name.orEmpty(),
            textAlign = TextAlign.Start,
            style = DnevnikTheme.typography.regularDkHeadline,
            color = DnevnikTheme.colors.dkTextColor
        )
    }
}

/**
 * Shown only for EmptyData, with the message centred in the available space.
 */
@Composable
fun EmptyScreen() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(26.dp),
            text = stringResource(id = R.string.esia_unavailable),
            textAlign = TextAlign.Center,
            style = DnevnikTheme.typography.regularDkSubtitle,
            color = DnevnikTheme.colors.dkLightText
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ScreenPreview() {
    AppTheme {
    }
}
