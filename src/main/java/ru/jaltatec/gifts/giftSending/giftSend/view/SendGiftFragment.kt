/*
 * Hosts the Compose screen for sending a gift and connects it to the view model, the analytics and
 * the navigation. A Dagger component is kept across configuration changes. In onCreate it injects
 * the view model factory, the navigation API and the analytics into this fragment. The view model
 * is built on first use from the navigation arguments. onCreateView sets the composition that
 * renders SendGiftScreen. SendGiftScreen collects the model's states and one-off actions, picks
 * the sub-screen for the current state, shows the pro dialog, and forwards user events and
 * metrics.
 */
package ru.jaltatec.gifts.giftSending.giftSend.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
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
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.analytics.MetricsScreen
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.gifts.giftSending.giftSend.di.DaggerSendGiftScreenComponent
import ru.jaltatec.gifts.giftSending.giftSend.di.SendGiftScreenComponent
import ru.jaltatec.gifts.giftSending.giftSend.di.SendGiftScreenDependencies
import ru.jaltatec.gifts.giftSending.giftSend.navigation.SendGiftNavigationDirections
import ru.jaltatec.gifts.giftSending.giftSend.presentation.SendGiftViewModel

class SendGiftFragment : CoreFragment() {

    /**
     * Filled in by component injection in onCreate and read only inside the viewModel lazy block,
     * so the view model must not be touched before onCreate.
     */
    @Inject
    lateinit var viewModelFactory: SendGiftViewModel.Factory

    // Kept in a ViewModel-backed holder so the component survives configuration changes
    private val component: SendGiftScreenComponent? by NonConfigurationInstanceLazy(
        { _: CoroutineScope ->
            if (context == null || requireContext().applicationContext == null) null else
            DaggerSendGiftScreenComponent.factory().create(findDependenciesByClass(SendGiftScreenDependencies::class.java))
        },
        viewModels<NonConfigurationInstanceHolder>()
    )

    /**
     * Injected in onCreate; every navigation callback passed to SendGiftScreen goes through it.
     */
    @Inject
    lateinit var navigationApi: NavigationApi<SendGiftNavigationDirections>

    /**
     * Read lazily from the fragment arguments the first time the view model factory runs.
     */
    private val args: SendGiftFragmentArgs by navArgs()

    @Inject
    override lateinit var analytics: Analytics

    /**
     * Created on first access, which happens while the Compose content is being composed, after
     * onCreate has run injection.
     */
    private val viewModel: SendGiftViewModel by lazy {
        // Activity intent extras are passed as default arguments, but create ignores the handle
        // that results from them.
        val factory = object : AbstractSavedStateViewModelFactory(this@SendGiftFragment, activity?.intent?.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                // The view model is created from the navigation arguments, not from the given handle
                val sendGiftScreenHandle = SavedStateHandle(mapOf(
                    "receiver" to args.receiver,
                    "gift" to args.gift,
                    "commentMaxLength" to args.commentMaxLength,
                    "anonymousSendingAllowed" to args.anonymousSendingAllowed
                ))
                // Returns a SendGiftViewModel whatever modelClass is asked for; the cast is
                // unchecked.
                return viewModelFactory.create(sendGiftScreenHandle) as T
            }
        }
        // The provider stores the instance in this fragment's ViewModelStore, so after a
        // configuration change the stored model is reused and the factory is not called again.
        ViewModelProvider(this, factory)[SendGiftViewModel::class.java]
    }

    /**
     * Used as the screenName of every action logged through logMetric.
     */
    override val name: String
        get() = "GiftMessage"

    @Composable
    private fun Screen() {
        AppTheme { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The whole UI is Compose content; the fragment only turns button callbacks into
        // navigation directions.
        setContent {
            AppTheme {
                // Only the back callback logs a metric ("BackButton") before navigating; close,
                // pay and send-one-more navigate without logging here.
                SendGiftScreen(
                    model = viewModel,
                    logMetric = this@SendGiftFragment::logMetric,
                    onBackPressed = {
                        logMetric("BackButton")
                        navigationApi.navigate(SendGiftNavigationDirections.Back)
                    },
                    onClosePressed = { navigationApi.navigate(SendGiftNavigationDirections.BackToFeed) },
                    onPayClick = { navigationApi.navigate(SendGiftNavigationDirections.ToUpgradeScreen("PopupGift", "popup_gift")) },
                    onSendOneMorePressed = { navigationApi.navigate(SendGiftNavigationDirections.BackToReceivers) }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When context is null the component is null and nothing is injected, so the lateinit
        // fields stay unset and reading them would throw.
        component?.inject(this)
    }

    /**
     * With no extra field the content sent is an empty string.
     */
    private fun logMetric(element: String, extraField: String = "") = analytics.logAction(
        screenName = name,
        controlName = element,
        content = extraField
    )


    /**
     * Renders the gift-sending flow. States come from the model's state flow and one-off actions
     * from its action flow, which starts as null. All user events go through the local pushEvent,
     * which logs a "SendGift" metric before passing the event to the model. The pro dialog and the
     * analytics screen logs are layered over the current state's sub-screen.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun SendGiftScreen(
        model: SendGiftViewModel,
        logMetric: (String, String) -> Unit,
        onBackPressed: () -> Unit,
        onClosePressed: () -> Unit,
        onPayClick: () -> Unit,
        onSendOneMorePressed: () -> Unit
    ) {
        val screenState = model.viewStates.collectAsState()
        val snackBarHostState = remember { SnackbarHostState() }
        val viewActions = model.viewActions.collectAsState(initial = null)

        // Held with remember, not rememberSaveable, so the dialog flag is lost if the composition
        // is recreated.
        var proDialogVisibility by remember { mutableStateOf(false) }

        // Checked during composition. The dialog flag is set and ActionInvoked is reported on
        // every recomposition for as long as the latest action is still ShowProDialog.
        if (viewActions.value is SendGiftScreenAction.ShowProDialog) {
            proDialogVisibility = true
            model.onNewEvent(SendGiftScreenEvent.ActionInvoked)
        }

        fun pushEvent(event: SendGiftScreenEvent) {
            // Encodes the sender visibility as "1" or "0". When content is missing, the comparison
            // with true gives "0".
            val showSenderWhileSending = (screenState.value.content?.senderVisibility == true).let {
                when {
                    it -> "1"
                    else -> "0"
                }
            }
            // Only SendGift events are logged, with the visibility flag as the extra field. Other
            // events, such as Refresh, reach the model without a metric.
            if (event is SendGiftScreenEvent.SendGift) {
                logMetric("SendGift", showSenderWhileSending)
            }
            model.onNewEvent(event)
        }

        Scaffold(
            snackbarHost = { SnackbarHost(snackBarHostState, snackbar = { Snackbar(it) }) }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .semantics(mergeDescendants = false) {
                        // Exposes Compose test tags as resource ids, so UI automation can find the
                        // children of this box.
                        testTagsAsResourceId = true
                    },
                contentAlignment = Alignment.TopStart
            ) {
                val content = screenState.value.content
                when (screenState.value) {
                    is SendGiftScreenState.Loading, is SendGiftScreenState.Success -> {
                        // Loading and Success share one screen, and the loading flag only switches
                        // its progress state.
                        val isLoading = screenState.value is SendGiftScreenState.Loading
                        // In these two states content and its selectedGift must be non-null, or
                        // the !! throws.
                        AddGiftMessageScreen(
                            selectedGift = content?.selectedGift!!,
                            loadingInProgress = isLoading,
                            text = content.message ?: "",
                            pushEvent = ::pushEvent,
                            anonymousSendingEnabled = content.anonymousSendingEnabled,
                            senderVisibility = content.senderVisibility,
                            onBackPressed = onBackPressed
                        )
                    }
                    is SendGiftScreenState.Error -> {
                        // Retry goes through pushEvent as a Refresh event.
                        GiftSendErrorScreen(
                            retryAction = {
                                pushEvent(SendGiftScreenEvent.Refresh)
                            },
                            closeAction = onClosePressed
                        )
                    }
                    is SendGiftScreenState.GiftSent -> {
                        // Missing success fields are shown as empty strings.
                        GiftSendSuccessScreen(
                            giftUrl = content?.successSent?.imageUrl ?: "",
                            title = content?.successSent?.title ?: "",
                            subtitle = content?.successSent?.text ?: "",
                            sendOneMoreAction = onSendOneMorePressed,
                            closeAction = onClosePressed,
                            paddingValues = paddingValues,
                            logMetric = logMetric
                        )
                        // The Unit key makes this run once each time the GiftSent branch enters
                        // composition, not on every recomposition.
                        LaunchedEffect(Unit) {
                            analytics.logScreen(object : MetricsScreen {
                                override val name: String = "GiftSuccess"
                            })
                        }
                    }
                }

                // Drawn after the state content inside the same Box, so the dialog sits above
                // whichever sub-screen is showing.
                if (proDialogVisibility) {
                // Closing navigates back to the feed without clearing the flag. Paying calls
                // onPayClick first and then hides the dialog.
                ProDialog(
                    onCloseClick = { navigationApi.navigate(SendGiftNavigationDirections.BackToFeed) },
                    onPayClick = {
                        onPayClick()
                        proDialogVisibility = false
                    },
                    logMetric = logMetric
                )
                    // Logs "GiftPopup" once each time the dialog enters composition.
                    LaunchedEffect(Unit) {
                        analytics.logScreen(object : MetricsScreen {
                            override val name: String = "GiftPopup"
                        })
                    }
                }
            }
        }
    }
}
