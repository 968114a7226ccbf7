/*
 * Hosts the Compose screen for picking a gift receiver. In onCreate it injects dependencies from a
 * Dagger component that survives configuration changes. If the navigation arguments already carry
 * a receiver, it navigates straight on to gift picking (upgraded or regular, chosen by the
 * upgradedFlow argument). Otherwise onCreateView renders PickGiftReceiverScreen, which collects
 * the view model's state and sends user events back to it. Injection in onCreate must come before
 * the view model or navigation is used, because both read lateinit fields that only injection
 * sets.
 */
package ru.jaltatec.gifts.giftSending.receiverPick.view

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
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
import ru.jaltatec.gifts.giftSending.receiverPick.di.DaggerPickGiftReceiverScreenComponent
import ru.jaltatec.gifts.giftSending.receiverPick.di.PickGiftReceiverScreenComponent
import ru.jaltatec.gifts.giftSending.receiverPick.di.PickGiftReceiverScreenDependencies
import ru.jaltatec.gifts.giftSending.receiverPick.navigation.ReceiverPickNavigationDirections
import ru.jaltatec.gifts.giftSending.receiverPick.presentation.PickGiftReceiverViewModel

@Suppress("TooManyFunctions")
class PickGiftReceiverFragment : CoreFragment() {
    /**
     * Экран выбора получателя подарка
     */
    override val name: String = "GiftClassmates"

    @Inject
    override lateinit var analytics: Analytics

    /**
     * The component is built once and stored through a NonConfigurationInstanceHolder view model,
     * so recreating the fragment reuses it. It is null when the fragment has no context, and then
     * injection is skipped.
     */
    private val component: PickGiftReceiverScreenComponent? by NonConfigurationInstanceLazy(
        { _: CoroutineScope ->
            context?.applicationContext?.let {
                DaggerPickGiftReceiverScreenComponent
                    .factory()
                    .create(
                        findDependenciesByClass(
                            PickGiftReceiverScreenDependencies::class.java
                        )
                    )
            }
        },
        viewModels<NonConfigurationInstanceHolder>()
    )
    @Inject
    lateinit var viewModelFactory: PickGiftReceiverViewModel.Factory
    /**
     * The view model is created on first access, which must be after onCreate has injected
     * viewModelFactory. The factory's create builds a fresh SavedStateHandle holding only the
     * upgradeFlow flag from the arguments, so the handle supplied by the base factory is not
     * passed on.
     */
    internal val viewModel: PickGiftReceiverViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(
                this,
                activity?.intent?.extras,
            ) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T {
                    val handleWithArgs: SavedStateHandle = SavedStateHandle(
                        mapOf("upgradeFlow" to args.upgradedFlow)
                    )
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create(handleWithArgs) as T
                }
            }
        ).get(PickGiftReceiverViewModel::class.java)
    }

    @Inject
    lateinit var navigationApi: NavigationApi<ReceiverPickNavigationDirections>
    /**
     * Arguments are read lazily from the fragment's arguments bundle the first time args is used.
     */
    internal val args by navArgs<PickGiftReceiverFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets analytics, viewModelFactory and navigationApi; reading any of them before this
        // throws UninitializedPropertyAccessException.
        component?.inject(this)
        // A preselected receiver skips this screen. For example, receiver set with upgradedFlow
        // true goes to ToUpgradedGiftPick, and with false to ToGiftPick.
        args.receiver?.let {
            navigationApi.navigate(
                if (args.upgradedFlow) {
                    ReceiverPickNavigationDirections.ToUpgradedGiftPick(it)
                } else {
                    ReceiverPickNavigationDirections.ToGiftPick(it)
                }
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                setContent {
                    AppTheme {
                        PickGiftReceiverScreen(
                            viewModel = viewModel,
                            logMetric = ::logMetric,
                            onBackPressed = ::onBackPressed
                        )
                    }
                }
            }
        }
    }

    /**
     * Logs the back action before navigating, so the event is recorded even though the screen is
     * left.
     */
    internal fun onBackPressed() {
        analytics.logAction(this, "BackButton")
        navigationApi.navigate(ReceiverPickNavigationDirections.Back)
    }

    /**
     * Отправить метрику
     * @param [controlName] имя события
     */
    internal fun logMetric(controlName: String) {
        // Events are recorded under the screen name "GiftClassmates".
        analytics.logAction(name, controlName)
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    internal fun PickGiftReceiverScreen(
        viewModel: PickGiftReceiverViewModel,
        logMetric: (String) -> Unit,
        onBackPressed: () -> Unit,
    ) {
        // collectAsState recomposes the screen each time the view model emits a new state.
        val screenState by viewModel.viewStates.collectAsState()
        val snackBarHostState = remember { SnackbarHostState() }
        val action = viewModel.viewActions.collectAsState(null).value
        // remember keeps one lambda across recompositions. It captures the logMetric and viewModel
        // from the first composition.
        val pushEvent: (PickGiftReceiverScreenEvent) -> Unit = remember {
            {
                // Only RunGiftSelection is logged, as "ChooseGift". Every event, including that
                // one, is forwarded to the view model.
                if (it is PickGiftReceiverScreenEvent.RunGiftSelection) {
                    logMetric("ChooseGift")
                }
                viewModel.onNewEvent(it)
            }
        }
        Scaffold(
            snackbarHost = { SnackbarHost(hostState = snackBarHostState, snackbar = { Snackbar(it) }) }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .semantics { testTagsAsResourceId = true },
                contentAlignment = Alignment.TopStart
            ) {
                // Any state other than Error, Loading or Success renders nothing inside the Box.
                when (screenState) {
                    is PickGiftReceiverScreenState.Error -> {
                        // The retry action sends Refresh so the view model can reload.
                        SomethingWentWrongScreen {
                            pushEvent(PickGiftReceiverScreenEvent.Refresh)
                        }
                    }
                    is PickGiftReceiverScreenState.Loading -> {
                        // Loading reuses the list screen with no receivers, no selection and the
                        // loading flag set to true.
                        GiftReceiversScreen(
                            listOf(),
                            null,
                            true,
                            pushEvent,
                            paddingValues,
                            onBackPressed,
                        )
                    }
                    is PickGiftReceiverScreenState.Success -> {
                        // screenState is a delegated local property, so Kotlin cannot smart-cast
                        // it and an explicit cast is needed.
                        val content = (screenState as PickGiftReceiverScreenState.Success).content
                        // Null content shows an empty list with no selected receiver and the
                        // loading flag cleared.
                        GiftReceiversScreen(
                            content?.receivers ?: listOf(),
                            content?.selectedReceiver,
                            false,
                            pushEvent,
                            paddingValues,
                            onBackPressed,
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    @Composable
    @Preview
    private fun Screen() {
        AppTheme {

        }
    }
}
