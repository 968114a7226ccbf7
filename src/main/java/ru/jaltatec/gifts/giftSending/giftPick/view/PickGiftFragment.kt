/*
 * Hosts the gift-picking screen in a fragment. A Dagger component kept across configuration
 * changes injects navigation, analytics and a view-model factory in onCreate. The lazily built
 * view model receives the navigation argument receiver through a new SavedStateHandle.
 * onCreateView returns a ComposeView whose PickGiftScreen collects the view model's state flow and
 * draws a loading, error or success layout. User events pass through pushEvent, which logs a
 * metric for AddMessage before forwarding every event to the view model.
 */
package ru.jaltatec.gifts.giftSending.giftPick.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.SomethingWentWrongScreen
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.gifts.giftSending.giftPick.di.DaggerPickGiftScreenComponent
import ru.jaltatec.gifts.giftSending.giftPick.di.PickGiftScreenComponent
import ru.jaltatec.gifts.giftSending.giftPick.di.PickGiftScreenDependencies
import ru.jaltatec.gifts.giftSending.giftPick.navigation.PickGiftNavigationDirections
import ru.jaltatec.gifts.giftSending.giftPick.presentation.PickGiftViewModel
import ru.jaltatec.gifts.giftSending.giftPick.view.compose.GiftsScreen

class PickGiftFragment : CoreFragment() {

    val args: PickGiftFragmentArgs by navArgs()

    @Inject
    lateinit var navigationApi: NavigationApi<PickGiftNavigationDirections>

    @Inject
    lateinit var viewModelFactory: PickGiftViewModel.Factory

    @Inject override lateinit var analytics: Analytics

    /**
     * Built on first access, which happens during composition after onCreate has injected
     * viewModelFactory. ViewModelProvider keeps the instance in the fragment's store, so the
     * factory's create runs only while that store holds no PickGiftViewModel.
     */
    val viewModel: PickGiftViewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(
            owner = this,
            defaultArgs = activity?.intent?.extras
        ) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The handle supplied by the factory base class is ignored, so neither the
                // activity intent extras given as defaultArgs nor any saved state reach the view
                // model. It gets only the navigation receiver, under the key "receiver".
                val stateHandle = SavedStateHandle(
                    mapOf(
                        "receiver" to args.receiver
                    )
                )
                // The cast holds because the only request, below, is for PickGiftViewModel.
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(stateHandle)
                    as T
            }
        }
        ViewModelProvider(this, factory).get(PickGiftViewModel::class.java)
    }

    // Kept in a view-model holder so the component survives configuration changes
    private val component:  PickGiftScreenComponent? by NonConfigurationInstanceLazy(
        { _: CoroutineScope ->
            if (context?.applicationContext != null) {
                // Builds the component from the dependencies looked up by their class. The result
                // is cached by NonConfigurationInstanceLazy in the holder view model, so a
                // rotation reuses it.
                DaggerPickGiftScreenComponent.factory().create(
                    findDependenciesByClass(PickGiftScreenDependencies::class.java)
                )
            } else {
                // Without an application context there is no component, and onCreate injects
                // nothing.
                null
            }
        },
        viewModels<NonConfigurationInstanceHolder>()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before viewModel, navigationApi or analytics are read, since all of them depend
        // on injected fields.
        component?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built in code rather than inflated, and all UI is drawn by setContent.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    PickGiftScreen(
                        viewModel = viewModel,
                        logMetric = ::logMetric,
                        onBackPressed = ::onBackPressed
                    )
                }
            }
        }
    }

    /**
     * Navigates back first and then logs the press as the control "BackButton".
     */
    fun onBackPressed() {
        navigationApi.navigate(PickGiftNavigationDirections.Back)
        logMetric("BackButton")
    }

    fun logMetric(controlName: String) {
        // Every action is logged under this screen's name, "GiftGift", together with the control
        // name.
        analytics.logAction(name, controlName)
    }

    override val name: String = "GiftGift"

    @Composable
    fun PickGiftScreen(viewModel: PickGiftViewModel, logMetric: (String) -> Unit, onBackPressed: () -> Unit) {

        val screenState by viewModel.viewStates.collectAsState()
        val snackBarHostState = remember { SnackbarHostState() }
        val viewAction: PickGiftScreenAction? = viewModel.viewActions.collectAsState(initial = null).value

        // Remembered without keys, so the same lambda, holding the first viewModel and logMetric,
        // is reused on every recomposition. For example, an AddMessage event logs "PackGift" and
        // is then passed to onNewEvent, while any other event is only passed on.
        val pushEvent = remember<(PickGiftScreenEvent) -> Unit> {
            { event: PickGiftScreenEvent ->
                when (event) {
                    is PickGiftScreenEvent.AddMessage -> logMetric("PackGift")
                    else -> Unit
                }
                viewModel.onNewEvent(event)
            }
        }

        Scaffold(
            snackbarHost = {
                SnackbarHost(
                    hostState = snackBarHostState,
                    snackbar = { Snackbar(it) }
                )
            }
        ) { paddingValues ->
            Box(modifier = Modifier
                .fillMaxSize()
                .semantics {
                    // Exposes Compose test tags as resource ids so that view-based UI test tools
                    // can find the nodes.
                    testTagsAsResourceId = true
                }) {
                // Copying the state into a local val lets the branches smart-cast it. Any other
                // state type draws nothing inside the box.
                when (val value = screenState) {

                    is PickGiftScreenState.Loading -> {
                        // While loading, the gift screen shows the receiver already known from the
                        // state, with no gifts, no selection and the loading flag set.
                        GiftsScreen(
                            gifts = listOf(),
                            selectedReceiver = value.content.receiver,
                            selectedGift = null,
                            loadingInProgress = true,
                            pushEvent = pushEvent,
                            paddingValues = paddingValues,
                            onBackPressed = onBackPressed
                        )
                    }

                    is PickGiftScreenState.Error -> {
                        // Retry sends Refresh through the same pushEvent path. The handler is
                        // remembered against pushEvent, which stays stable, so it is created once.
                        SomethingWentWrongScreen(
                            onRetryClick = remember(pushEvent) {
                                {
                                    pushEvent(PickGiftScreenEvent.Refresh)
                                }
                            }
                        )
                    }

                    is PickGiftScreenState.Success -> {
                        // On success, the gift list, receiver and current selection all come from
                        // the state content, and the loading flag is off.
                        GiftsScreen(
                            gifts = value.content.gifts,
                            selectedReceiver = value.content.receiver,
                            selectedGift = value.content.selectedGift,
                            loadingInProgress = false,
                            pushEvent = pushEvent,
                            paddingValues = paddingValues,
                            onBackPressed = onBackPressed
                        )
                    }

                    else -> Unit
                }
            }
        }
    }

    @Composable
    @Preview(showBackground = true)
    private fun Screen() {
        AppTheme {
        }
    }
}
