/*
 * Hosts a Compose screen for choosing an upgraded gift for the receiver passed in the navigation
 * arguments. In onCreate a Dagger component, kept across configuration changes, injects analytics,
 * navigation and the view model factory. The view model is then built lazily, seeded with the
 * receiver. The Compose content collects the view model's state and renders a loading, error or
 * success layout. User events go back through one remembered callback that logs some of them
 * before forwarding them to the view model, and reading the view model before onCreate has
 * injected the factory would fail.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.SomethingWentWrongScreen
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.gifts.giftSending.giftPick.view.PickGiftFragmentArgs
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.di.DaggerPickUpgradedGiftScreenComponent
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.di.PickUpgradedGiftScreenComponent
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.di.PickUpgradedGiftScreenDependencies
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.navigation.PickUpgradedGiftNavigationDirections
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.presentation.PickUpgradedGiftViewModel
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.view.compose.UpgradedGiftsScreen

class PickUpgradedGiftFragment : CoreFragment() {

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var navigationApi: NavigationApi<PickUpgradedGiftNavigationDirections>

    @Inject
    lateinit var viewModelFactory: PickUpgradedGiftViewModel.Factory

    /**
     * Screen name passed as the first argument of every analytics action logged by logMetric.
     */
    override val name = "GiftGift"

    /**
     * Read only when the view model is first created, to supply the receiver.
     */
    internal val args: PickUpgradedGiftFragmentArgs by navArgs()

    // Survives configuration changes; null while the fragment has no application context
    private val component: PickUpgradedGiftScreenComponent? by NonConfigurationInstanceLazy(
        { _: CoroutineScope ->
            if (context?.applicationContext != null) {
                // Dependencies are located by their class and handed to the generated component
                // factory.
                DaggerPickUpgradedGiftScreenComponent.factory().create(
                    findDependenciesByClass(PickUpgradedGiftScreenDependencies::class.java)
                )
            } else {
                // With a null component, onCreate skips injection entirely.
                null
            }
        },
        viewModels<NonConfigurationInstanceHolder>()
    )

    internal val viewModel: PickUpgradedGiftViewModel by lazy {
        // Wraps the injected factory so ViewModelProvider can create the view model; the key,
        // class and handle passed in by the framework are not used.
        val factory = object : AbstractSavedStateViewModelFactory(this, activity?.intent?.extras) {
            override fun <VM : ViewModel> create(
                key: String,
                modelClass: Class<VM>,
                handle: SavedStateHandle,
            ): VM {
                // Builds a fresh SavedStateHandle whose only entry is "receiver" from the
                // navigation arguments, so viewModelFactory must already be injected when this
                // runs.
                val initModel: PickUpgradedGiftViewModel = viewModelFactory.create(
                    SavedStateHandle(mapOf("receiver" to args.receiver))
                )
                // The cast holds because this factory is only asked for PickUpgradedGiftViewModel
                // below.
                @Suppress("UNCHECKED_CAST")
                return initModel as VM
            }
        }
        // ViewModelProvider returns the instance already stored for this fragment when there is
        // one, so the factory runs once per store rather than once per access.
        ViewModelProvider(this, factory)[PickUpgradedGiftViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the @Inject fields; everything that uses them runs after this.
        component?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The view model is first read here when the content composes, after onCreate has injected
        // its factory.
        setContent {
            AppTheme {
                PickGiftScreen(viewModel, ::logMetric, ::onBackPressed)
            }
        }
    }

    @Composable
    private fun Screen() {
        AppTheme {
            SomethingWentWrongScreen(onRetryClick = {})
        }
    }

    /**
     * Navigates back first, then records the "BackButton" action under this screen's name.
     */
    internal fun onBackPressed() {
        navigationApi.navigate(PickUpgradedGiftNavigationDirections.Back)
        logMetric("BackButton")
    }

    internal fun logMetric(controlName: String) {
        // For example, pressing back logs the pair ("GiftGift", "BackButton").
        analytics.logAction(name, controlName)
    }

    @Composable
    internal fun PickGiftScreen(
        model: PickUpgradedGiftViewModel,
        logMetric: (String) -> Unit,
        onBackPressed: () -> Unit,
    ) {
        // Each new state emitted by the view model recomposes the screen below.
        val screenState = model.viewStates.collectAsState()
        val snackBarHostState = remember { SnackbarHostState() }

        val viewAction = model.viewActions.collectAsState(initial = null).value

        // Remembered so every recomposition passes the same callback to the child screens; it
        // captures the model and logMetric from the first composition.
        val send = remember {
            action@{ event: PickUpgradedGiftScreenEvent ->
                if (event is PickUpgradedGiftScreenEvent.AddMessage) {
                    // Only AddMessage is logged, under the control name "PackGift"; every event,
                    // logged or not, is then forwarded.
                    logMetric("PackGift")
                }
                model.onNewEvent(event)
            }
        }

        Scaffold(
            snackbarHost = {
                SnackbarHost(
                    hostState = snackBarHostState,
                    snackbar = { Snackbar(it) }
                )
            },
            content = { padding ->
                Box(
                    Modifier
                        .fillMaxSize()
                        .semantics { testTagsAsResourceId = true }, contentAlignment = Alignment.TopStart
                ) {
                    // States other than the three handled here render nothing inside the box.
                    when (val screenStateValue = screenState.value) {
                        is PickUpgradedGiftScreenState.Loading -> {
                            // While loading, the receiver is still shown, with an empty gift list
                            // and no selection.
                            val content = screenStateValue.content
                            UpgradedGiftsScreen(
                                gifts = emptyList(),
                                selectedReceiver = content.receiver,
                                selectedGift = null,
                                loadingInProgress = true,
                                pushEvent = send,
                                paddingValues = padding,
                                onBackPressed = onBackPressed
                            )
                        }

                        is PickUpgradedGiftScreenState.Error -> {
                            // Retry sends Refresh through the same callback, so it reaches the
                            // view model without an analytics entry.
                            SomethingWentWrongScreen(
                                onRetryClick = {
                                    send.invoke(PickUpgradedGiftScreenEvent.Refresh)
                                }
                            )
                        }

                        is PickUpgradedGiftScreenState.Success -> {
                            val content = screenStateValue.content
                            // Only the success state supplies the loaded gifts and the current
                            // selection.
                            UpgradedGiftsScreen(
                                gifts = content.gifts,
                                selectedReceiver = content.receiver,
                                selectedGift = content.selectedGift,
                                loadingInProgress = false,
                                pushEvent = send,
                                paddingValues = padding,
                                onBackPressed = onBackPressed
                            )
                        }

                        else -> {}
                    }
                }
            }
        )
    }
}
