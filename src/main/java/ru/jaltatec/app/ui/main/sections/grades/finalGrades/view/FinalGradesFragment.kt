/*
 * Hosts the final grades page as a Compose screen inside a fragment. onCreate injects the fragment
 * from a Dagger component that outlives configuration changes. The view model is created lazily on
 * first access, through a saved-state factory that hands its SavedStateHandle to the injected
 * assisted factory. Injection therefore has to finish before the view model is first read.
 * FinalGradesScreen collects states and actions, drives pull-to-refresh and snackbars, and passes
 * the paywall click back to the fragment, which navigates to payment and logs it.
 */
package ru.jaltatec.app.ui.main.sections.grades.finalGrades.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.core.di.components.DaggerFinalGradesScreenComponent
import ru.jaltatec.app.core.di.components.FinalGradesScreenComponent
import ru.jaltatec.app.core.di.dependencies.FinalGradesScreenDependencies
import ru.jaltatec.app.ui.main.sections.grades.finalGrades.presentation.FinalGradesViewModel
import ru.jaltatec.app.ui.main.sections.grades.gradesBySubject.view.composeComponents.NoSubjectsInReportingPeriodYetScreen
import ru.jaltatec.app.core.nonConfigurationInstance
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.DkBottomFreeContainer
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.safeNavigate
import ru.jaltatec.core_ui.TopLevelFragment

/**
 * The final grades page of the grades tabs: one card per subject with its period, year, exam and
 * final marks. A restricted response shows the paid container over the list.
 */
class FinalGradesFragment : CoreFragment(), TopLevelFragment {

    override val name = "MarksListFinal"

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: FinalGradesViewModel.Factory

    // Component is kept in a view model holder so it survives configuration changes
    private val component: FinalGradesScreenComponent by nonConfigurationInstance {
        DaggerFinalGradesScreenComponent.factory()
            .create(findDependenciesByClass(FinalGradesScreenDependencies::class.java))
    }

    /**
     * viewModels scopes the view model to this fragment, so the factory runs only when no instance
     * exists yet; later reads, including after rotation, reuse the same one.
     */
    private val viewModel: FinalGradesViewModel by viewModels {
        // The fragment's arguments become the default values of the SavedStateHandle.
        object : androidx.lifecycle.AbstractSavedStateViewModelFactory(this, arguments) {
            override fun <VM : androidx.lifecycle.ViewModel> create(
                key: String,
                modelClass: Class<VM>,
                handle: androidx.lifecycle.SavedStateHandle
            ): VM {
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(handle) as VM
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before anything reads viewModelFactory or analytics; onCreateView and its
        // Compose content come later in the lifecycle.
        component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    FinalGradesScreen(
                        viewModel = viewModel,
                        onPaymentClick = {
                            openPaymentScreen()
                            analytics.logAction(this@FinalGradesFragment, METRICS_EXTRA_IMPORTANT_BUTTON)
                        }
                    )
                }
            }
        }
    }

    private fun openPaymentScreen() {
        // The global payment action takes the grades utm campaign as its argument, and the grades
        // entry point is set on it.
        findNavController().safeNavigate(
            MainNavigationGraphDirections.actionGlobalPaymentScreen(PAYMENT_ARG_UTM_CAMPAIGN_GRADES)
                .setEntryPointType(PAYMENT_ARG_ENTRY_POINT_GRADES)
        )
    }

    companion object {
        const val METRICS_EXTRA_IMPORTANT_BUTTON = "ImportantButton"
        const val PAYMENT_ARG_ENTRY_POINT_GRADES = "Grades"
        const val PAYMENT_ARG_UTM_CAMPAIGN_GRADES = "grades_screen"
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun FinalGradesScreen(
    viewModel: FinalGradesViewModel,
    onPaymentClick: () -> Unit,
) {
    // Each new view state recomposes the screen.
    val state by viewModel.getViewStates().collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed on the view model, the collector starts once, restarts only for a different view model
    // instance, and is cancelled when this composable leaves.
    LaunchedEffect(viewModel) {
        viewModel.getViewActions().collect { action ->
            when (action) {
                is FinalGradesScreenAction.ShowError -> {
                    // A handled action is replaced by null, so a new collector does not repeat it.
                    viewModel.onNewEvent(FinalGradesViewModel.Event.ActionInvoked)
                    // showSnackbar suspends until the snackbar is dismissed, so the next action
                    // waits its turn. A null message shows an empty snackbar.
                    snackbarHostState.showSnackbar(action.throwable.message.orEmpty())
                }
                // Null is the cleared value after ActionInvoked and needs no handling.
                null -> Unit
            }
        }
    }

    // The spinner follows the Loading state. A pull sends Refresh, and after the 300 ms debounce
    // the load sets Loading, which stays until a response or an error replaces it.
    val isRefreshing = state is FinalGradesScreenState.Loading
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = { viewModel.onNewEvent(FinalGradesViewModel.Event.Refresh) },
    )

    Scaffold(
        snackbarHost = { SnackbarHost(snackbarHostState, snackbar = FinalGradesSnackbar) },
        containerColor = DnevnikTheme.colors.dkMainBackground,
    ) { paddingValues ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .pullRefresh(pullRefreshState)
        ) {
            // Loading and Error both keep the last content, so the list stays while refreshing or
            // after a failure.
            val content = state.content
            val paywall = content?.goToPaywallButton
            // The bottom padding grows from 16dp to 90dp while the paywall container is shown, so
            // the last card can scroll clear of it.
            LazyColumn(
                contentPadding = PaddingValues(8.dp, 16.dp, 8.dp, if (paywall != null) 90.dp else 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                items(content?.finalMarks.orEmpty()) { finalMark ->
                    SubjectFinalMarksCard(finalMark)
                }
            }
            // NoData draws the empty-screen message over the empty list.
            if (state is FinalGradesScreenState.NoData) {
                NoSubjectsInReportingPeriodYetScreen()
            }
            // Drawn after the list, so it sits on top; a null text shows an empty label.
            if (paywall != null) {
                DkBottomFreeContainer(onClick = onPaymentClick, text = paywall.text.orEmpty())
            }
            // Declared last, so the indicator draws above both the list and the paywall container.
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}
