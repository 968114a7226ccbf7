/*
 * Hosts the upgraded-gift sending screen as Compose UI inside a fragment. onCreate injects the
 * view model factory, navigation and analytics from a Dagger component built from dependencies
 * found by class. onCreateView returns a ComposeView themed with AppTheme. SendGiftScreen reads
 * view states and one-off actions from the view model, turns a mail-input action into local dialog
 * state, and draws the screen body inside a Scaffold with a snackbar host.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.navigation.NavigationApi
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.di.DaggerSendUpgradedGiftScreenComponent
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.di.SendUpgradedGiftScreenComponent
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.di.SendUpgradedGiftScreenDependencies
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.navigation.SendUpgradedGiftNavigationDirections
import ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.presentation.SendUpgradedGiftViewModel

class SendUpgradedGiftFragment : CoreFragment() {

    override val name: String = "GiftMessage"

    @Inject
    lateinit var viewModelFactory: SendUpgradedGiftViewModel.Factory

    @Inject
    lateinit var navigationApi: NavigationApi<SendUpgradedGiftNavigationDirections>

    @Inject
    override lateinit var analytics: Analytics

    internal val args: SendUpgradedGiftFragmentArgs by navArgs()
    /**
     * Created lazily on first read, so it is not built while the fragment itself is constructed.
     */
    internal val viewModel: SendUpgradedGiftViewModel by lazy(SendUpgradedGiftViewModelProvider(this, this))

    // Survives configuration changes so the component is created once per screen
    private val component: SendUpgradedGiftScreenComponent by nonConfigurationInstance {
        DaggerSendUpgradedGiftScreenComponent.factory().create(
            dependencies = findDependenciesByClass(
                SendUpgradedGiftScreenDependencies::class.java
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate and before onCreateView; the lateinit fields stay unset until
        // this call, and reading any of them earlier throws UninitializedPropertyAccessException.
        component.inject(this)
    }

    /**
     * Logs under this fragment's name, so every action is tagged with the GiftMessage screen;
     * content defaults to an empty string when a control has no detail.
     */
    internal fun logMetric(controlName: String, content: String = "") {
        analytics.logAction(name, controlName, content)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                AppTheme {
                    // The screen content is built from this fragment, and the resulting composable
                    // is then called inside the theme.
                    SendGiftScreenContent(this@SendUpgradedGiftFragment)()
                }
            }
        }
    }

    @Composable
    internal fun SendGiftScreen(
        model: SendUpgradedGiftViewModel,
        logMetric: (String, String) -> Unit,
        onBackPressed: () -> Unit,
        onClosePressed: () -> Unit,
        onSendOneMorePressed: () -> Unit,
        privacyPolicyUrl: String,
        userAgreementUrl: String
    ) {
        // collectAsState without an initial value needs a StateFlow, so the first composition
        // already has a current state.
        val state = model.viewStates.collectAsState()
        val snackbarHostState = remember { SnackbarHostState() }

        // Holds null until the first action is emitted; null and every other action fall through
        // to the else branch.
        val actions = model.viewActions.collectAsState(null)

        // Both are kept with remember, so they survive recomposition but not a configuration
        // change; they are passed down as MutableState so the screen body can read and change
        // them.
        val isNeedToShowDialog = remember { mutableStateOf(false) }
        val mailPattern = remember { mutableStateOf("") }

        when (val value = actions.value) {
            is SendUpgradedGiftScreenAction.ShowMailInputDialog -> {
                mailPattern.value = value.pattern
                isNeedToShowDialog.value = true

                // An action stays in actions.value until the flow emits again, so this branch
                // would rerun on each recomposition; ActionInvoked reports to the model that the
                // action has been handled.
                model.onNewEvent(SendUpgradedGiftScreenEvent.ActionInvoked)
            }

            else -> Unit
        }

        // One event pusher is built from the current state, the metric logger and the model, and
        // handed to the screen body.
        SendUpgradedGiftFragmentSendGiftScreenPushEvent(state, logMetric, model).let { pushEvent ->
            Scaffold(
                snackbarHost = {
                    SnackbarHost(snackbarHostState) { data ->
                        Snackbar(data)
                    }
                }
            ) {
                // The Scaffold's content padding is passed on as paddingValues for the body to
                // apply.
                SendUpgradedGiftFragmentSendGiftScreen(
                    paddingValues = it,
                    screenState = state,
                    pushEvent = pushEvent,
                    onClosePressed = onClosePressed,
                    onBackPressed = onBackPressed,
                    privacyPolicyUrl = privacyPolicyUrl,
                    userAgreementUrl = userAgreementUrl,
                    onSendOneMorePressed = onSendOneMorePressed,
                    logMetric = logMetric,
                    mailInputDialogVisibility = isNeedToShowDialog,
                    fragment = this,
                    mailPattern = mailPattern,

                    )
            }
        }
    }

    @Composable
    private fun Screen() {
        AppTheme {
        }
    }
}
