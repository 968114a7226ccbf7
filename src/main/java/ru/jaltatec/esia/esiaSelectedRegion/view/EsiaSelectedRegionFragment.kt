/*
 * Shows a previously chosen region for sign-in through ЕСИА and lets the user either continue with
 * it to the authorization screen or go back to pick another one. The fragment builds its Dagger
 * component and injects the view model factory in onCreate. It then hosts a Compose tree in which
 * EsiaSelectedRegionScreen collects the model's state and one-shot action flows.
 * EsiaSelectedRegionContent and Content render that state and send user gestures back to the model
 * as events. Continue navigates straight to authorization with the region. Reselect makes a round
 * trip through the model, and navigation happens only when the model emits the ReselectRegion
 * action.
 */
package ru.jaltatec.esia.esiaSelectedRegion.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.assistedViewModel
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.safeNavigate
import ru.jaltatec.esia.di.components.DaggerEsiaSelectedRegionComponent
import ru.jaltatec.esia.di.components.EsiaSelectedRegionComponent
import ru.jaltatec.esia.di.dependencies.EsiaSelectedRegionDependencies
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kotlin.reflect.KFunction0

import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core_ui.composeComponents.AppMainSnackBar
import ru.jaltatec.core_ui.composeComponents.AppMainToolbar
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.SomethingWentWrongScreen
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.esia.R
import ru.jaltatec.esia.esiaSelectedRegion.presentation.EsiaSelectedRegionViewModel

/** Экран ранее выбранного региона для входа через ЕСИА: продолжить с ним или выбрать другой. */
class EsiaSelectedRegionFragment : CoreFragment() {

    /**
     * Set by component.inject in onCreate, together with viewModelFactory; it satisfies
     * CoreFragment's abstract analytics property.
     */
    @Inject override lateinit var analytics: Analytics

    @Inject lateinit var viewModelFactory: EsiaSelectedRegionViewModel.Factory

    override val name: String = ""

    /**
     * Built lazily on first read, from whatever findDependenciesByClass returns for
     * EsiaSelectedRegionDependencies; that first read is the inject call in onCreate.
     */
    private val component: EsiaSelectedRegionComponent by nonConfigurationInstance {
        DaggerEsiaSelectedRegionComponent.factory()
            .create(findDependenciesByClass(EsiaSelectedRegionDependencies::class.java))
    }

    /**
     * The lambda hands the argument supplied by assistedViewModel to the injected factory, so it
     * must not be read before component.inject has run.
     */
    private val viewModel: EsiaSelectedRegionViewModel by assistedViewModel {
        viewModelFactory.create(it)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // System back behaves like the toolbar's back button.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Registering with this fragment as the lifecycle owner keeps the callback enabled only
        // while the fragment is at least started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must be set before the lazy viewModel is first read in onCreateView.
        component.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                EsiaSelectedRegionScreen(
                    model = viewModel,
                    onBackPressed = ::onBackPressed,
                    openEsiaAuthorizationScreenAction = ::openEsiaAuthorizationScreen,
                    reselectRegionScreenAction = ::reselectRegion,
                )
            }
        }
    }

    private fun onBackPressed() {
        findNavController().navigateUp()
    }

    // The stored region is already cleared by the model; the regions list is the screen below.
    private fun reselectRegion() {
        findNavController().navigateUp()
    }

    /**
     * The generated directions carry the selected region as the argument of the authorization
     * destination.
     */
    private fun openEsiaAuthorizationScreen(region: EsiaRegion) {
        EsiaSelectedRegionFragmentDirections
            .actionEsiaSelectedRegionFragmentToEsiaAuthorizationFragment(region)
            .let { findNavController().safeNavigate(it) }
    }
}

/**
 * Bridges the view model to the stateless content, turning the model's one-shot actions into
 * fragment callbacks.
 */
@Composable
fun EsiaSelectedRegionScreen(
    model: EsiaSelectedRegionViewModel,
    onBackPressed: () -> Unit,
    openEsiaAuthorizationScreenAction: (EsiaRegion) -> Unit,
    reselectRegionScreenAction: KFunction0<Unit>,
) {
    val screenState = model.viewStates.collectAsState()
    // With an initial value of null, no action is handled until the model emits its first one.
    val screenAction = model.viewActions.collectAsState(initial = null)

    // This check runs in the composition body on every recomposition. ActionInvoked is sent first
    // so the model can consume the action; while the collected value stays ReselectRegion, any
    // further recomposition would repeat the navigation.
    if (screenAction.value is EsiaSelectedRegionScreenAction.ReselectRegion) {
        model.onNewEvent(EsiaSelectedRegionScreenEvent.ActionInvoked)
        reselectRegionScreenAction()
    }

    EsiaSelectedRegionContent(
        screenState = screenState.value,
        onBackPressed = onBackPressed,
        pushEvent = model::onNewEvent,
        openEsiaAuthorizationScreenAction = openEsiaAuthorizationScreenAction,
    )
}

/**
 * Stateless rendering of a screen state; every user gesture leaves through pushEvent or one of the
 * navigation lambdas.
 */
@Composable
fun EsiaSelectedRegionContent(
    screenState: EsiaSelectedRegionScreenState,
    onBackPressed: () -> Unit,
    pushEvent: (EsiaSelectedRegionScreenEvent) -> Unit,
    openEsiaAuthorizationScreenAction: (EsiaRegion) -> Unit,
) {
    // Loading drives both the pull-to-refresh spinner and its indicator; a pull gesture only sends
    // Refresh, and the state change must come back from the model.
    val isRefreshing = screenState is EsiaSelectedRegionScreenState.Loading
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { pushEvent(EsiaSelectedRegionScreenEvent.Refresh) },
        refreshingOffset = 156.dp,
    )
    // Remembered so that the snackbar host, and any snackbar it is showing, survives
    // recompositions.
    val snackbarHostState = remember { SnackbarHostState() }

    Scaffold(topBar = {
        AppMainToolbar(
            title = stringResource(id = R.string.you_region),
            onNavigationIconClick = onBackPressed,
        )
    },
        snackbarHost = {
            SnackbarHost(
                modifier = Modifier.windowInsetsPadding(
                    WindowInsets.navigationBars,
                ),
                hostState = snackbarHostState,
            )
        },
        containerColor = DnevnikTheme.colors.dkMainBackground) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .pullRefresh(pullRefreshState, enabled = true),
            contentAlignment = Alignment.TopStart,
        ) {
            // Content is checked separately from the state type, so data already loaded stays
            // visible during Loading and Error.
            if (screenState.content != null) {
                Content(
                    state = screenState,
                    pushEvent = pushEvent,
                    openEsiaAuthorizationScreenAction = openEsiaAuthorizationScreenAction,
                )
            }

            // An Error with no data replaces the screen with a retry view that sends Refresh. An
            // Error with existing data keeps the data and reports the throwable in a snackbar.
            if (screenState is EsiaSelectedRegionScreenState.Error) {
                if (screenState.content == null) {
                    SomethingWentWrongScreen {
                        pushEvent(EsiaSelectedRegionScreenEvent.Refresh)
                    }
                } else AppMainSnackBar(
                    throwable = screenState.throwable,
                    snackBarHostState = snackbarHostState,
                )
            }

            // Placed last in the Box so that it is drawn above the content and the error screen.
            PullRefreshIndicator(
                state = pullRefreshState,
                refreshing = screenState is EsiaSelectedRegionScreenState.Loading,
                modifier = Modifier
                    .align(alignment = Alignment.TopCenter)
                    .statusBarsPadding(),
            )
        }
    }
}

/**
 * Called only when state.content is non-null, but the region inside it may still be null.
 */
@Composable
private fun Content(
    state: EsiaSelectedRegionScreenState,
    pushEvent: (EsiaSelectedRegionScreenEvent) -> Unit,
    openEsiaAuthorizationScreenAction: (EsiaRegion) -> Unit,
) {
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 36.dp)
            .semantics(mergeDescendants = false) {
                // Exposes test tags as resource ids to UI automation for this column's
                // descendants.
                testTagsAsResourceId = true
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When the region is null, the title falls back to an empty string instead of failing.
        val name = state.content?.region?.name.orEmpty()

        Text(
            text = name,
            color = DnevnikTheme.colors.dkTextColor,
            modifier = Modifier
                .padding(top = 46.dp, bottom = 30.dp)
                .align(Alignment.CenterHorizontally),
            style = DnevnikTheme.typography.boldDkTitle3,
        )

        DkGradientButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 15.dp),
            text = stringResource(id = R.string._continue),
            enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
            onClick = {
                state.content?.region?.let { region -> openEsiaAuthorizationScreenAction(region) }
            },
        )

        TextButton(
            modifier = Modifier.padding(vertical = 12.dp),
            onClick = { pushEvent(EsiaSelectedRegionScreenEvent.ReselectRegion) },
        ) {
            Text(
                text = stringResource(id = R.string.select_other_region),
                color = DnevnikTheme.colors.dkDefaultBlue,
                style = DnevnikTheme.typography.regularDkTitle4,
            )
        }
    }
}

@Preview
@Composable
fun ScreenPreview() {
    AppTheme {
    }
}
