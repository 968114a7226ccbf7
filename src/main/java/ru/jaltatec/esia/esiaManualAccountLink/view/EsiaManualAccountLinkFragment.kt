/*
 * Shows a login-and-password form inside a fragment and gives the navigation argument esiaTicket
 * to a view model that works on it together with the typed credentials. The Compose tree reads the
 * model's state flow to pick which screen to draw, and sends input and LogIn events back. One-shot
 * actions from a second flow start the activation or password-reset flows; these first store their
 * data in an activity-scoped shared model and then navigate by deep link. A successful result
 * leaves the screen by publishing the LoginResponse as a fragment result and navigating up.
 * Injection in onCreate must happen before the view model is first read in onCreateView, because
 * the model's factory is an injected field.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.nonConfigurationInstance
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.login.ActivationValidationDataWrapper
import ru.jaltatec.core.networking.models.ActivationData
import ru.jaltatec.core.presentation.EsiaLoginSharedViewModel
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.esia.di.components.DaggerEsiaManualAccountLinkScreenComponent
import ru.jaltatec.esia.di.components.EsiaManualAccountLinkScreenComponent
import ru.jaltatec.esia.di.dependencies.EsiaManualAccountLinkDependencies
import ru.jaltatec.esia.esiaManualAccountLink.presenntation.EsiaManualAccountLinkViewModel
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.jaltatec.core_ui.asUiTestTag
import ru.jaltatec.core_ui.composeComponents.AppMainSnackBar
import ru.jaltatec.core_ui.composeComponents.AppMainToolbar
import ru.jaltatec.core_ui.composeComponents.DkGradientButton
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.esia.R
import ru.jaltatec.esia.esiaManualAccountLink.data.EmptyLoginException
import ru.jaltatec.esia.esiaManualAccountLink.data.EmptyPasswordException

/**
 * The fragment owns dependency injection, builds the view model, intercepts system back, and turns
 * UI callbacks into navigation or fragment results.
 */
class EsiaManualAccountLinkFragment : CoreFragment() {
    override val name: String = ""

    @Inject
    override lateinit var analytics: Analytics

    /**
     * The view model provider below calls this factory with a SavedStateHandle built by hand. The
     * factory can be used only after component.inject has run in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: EsiaManualAccountLinkViewModel.Factory

    /**
     * The component is built on first access, which is in onCreate, from the dependencies object
     * found for EsiaManualAccountLinkDependencies. The generated Dagger factory turns that object
     * into the screen component.
     */
    private val component: EsiaManualAccountLinkScreenComponent by nonConfigurationInstance {
        DaggerEsiaManualAccountLinkScreenComponent.factory()
            .create(findDependenciesByClass(EsiaManualAccountLinkDependencies::class.java))
    }

    /**
     * The view model is first created through these navigation arguments, and esiaTicket is read
     * at that point.
     */
    val args: EsiaManualAccountLinkFragmentArgs by navArgs()

    // The view model gets a fresh saved state holding only the ESIA ticket from the arguments.
    internal val viewModel: EsiaManualAccountLinkViewModel by lazy {
        // The intent extras passed here would seed the handle parameter, but create ignores that
        // handle and uses its own map.
        val factory = object : AbstractSavedStateViewModelFactory(
            this@EsiaManualAccountLinkFragment,
            activity?.intent?.extras
        ) {
            override fun <VM : ViewModel> create(
                key: String,
                modelClass: Class<VM>,
                handle: SavedStateHandle
            ): VM {
                val savedStateHandle = SavedStateHandle(mapOf("esiaTicketExtra" to args.esiaTicket))
                @Suppress("UNCHECKED_CAST")
                return viewModelFactory.create(savedStateHandle) as VM
            }
        }
        // The provider keeps one instance per fragment's ViewModelStore, so create runs only when
        // no model exists yet. Later reads, including after the view is recreated, return the same
        // model.
        ViewModelProvider(this@EsiaManualAccountLinkFragment, factory)[EsiaManualAccountLinkViewModel::class.java]
    }

    /**
     * This model is scoped to the activity, so the data written by the activation and reset flows
     * stays available after this fragment is left.
     */
    private val esiaLoginSharedViewModel: EsiaLoginSharedViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before any access to viewModel, because its factory uses the injected
        // viewModelFactory. onCreateView comes later in the lifecycle, so the order holds.
        component.inject(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is enabled from the start and tied to this fragment's lifecycle. While the
        // fragment is started, every system back goes to onBackPressed instead of popping the back
        // stack, and the dispatcher drops the callback once the lifecycle is destroyed.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }.also {
            requireActivity().onBackPressedDispatcher.addCallback(this, it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment's private handlers are passed as function references, so the composables
        // never touch the fragment or its NavController directly.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    EsiaManualAccountLinkScreen(
                        model = viewModel,
                        onBackPressed = ::onBackPressed,
                        onFinishSuccessLink = ::onFinishSuccessLink,
                        runActivationFlow = ::runActivationFlow,
                        runPasswordResetFlow = ::runPasswordResetFlow,
                        runForgetPasswordFlow = ::runForgetPasswordFlow,
                    )
                }
            }
        }
    }

    /**
     * Back from a Success state finishes the link with its LoginResponse, so the result still
     * reaches the caller. If that response is null, the press is consumed and nothing happens.
     * From any other state the user is sent to the login deep link instead.
     */
    private fun onBackPressed() {
        when (val viewState = viewModel.viewStates.value) {
            is EsiaManualAccountLinkScreenState.Success -> {
                viewState.content?.loginResponse?.let {
                    onFinishSuccessLink(it)
                }
            }

            else -> findNavController().navigate("dnvdeeplink://parent/login".toUri())
        }
    }

    /**
     * The result is set before navigateUp so that the listener registered for
     * ESIA_MANUAL_LINK_SCREEN_EXTRA gets it when its fragment is started again. The response sits
     * in the bundle under the key LoginResponse.
     */
    private fun onFinishSuccessLink(loginResponse: LoginResponse) {
        setFragmentResult(
            requestKey = ESIA_MANUAL_LINK_SCREEN_EXTRA,
            result = bundleOf("LoginResponse" to loginResponse)
        )
        findNavController().navigateUp()
    }

    /**
     * The activation data, rules and ticket go into the activity-scoped model before navigating,
     * because the activation deep link carries no arguments of its own.
     */
    private fun runActivationFlow(
        activationData: ActivationData,
        validationRules: LoginResponse.ValidationRules,
        esiaTicket: String,
    ) {
        esiaLoginSharedViewModel.updateActivationValidationData(
            data = ActivationValidationDataWrapper(
                activationData = activationData,
                validationRules = validationRules,
                esiaTicket = esiaTicket,
            ),
        )
        findNavController().navigate("dnvdeeplink://parent/activation".toUri())
    }

    /**
     * This is the same hand-off as runActivationFlow with the same wrapper type; only the
     * deep-link destination differs.
     */
    private fun runPasswordResetFlow(
        activationData: ActivationData,
        validationRules: LoginResponse.ValidationRules,
        esiaTicket: String,
    ) {
        esiaLoginSharedViewModel.updateActivationValidationData(
            data = ActivationValidationDataWrapper(
                activationData = activationData,
                validationRules = validationRules,
                esiaTicket = esiaTicket,
            ),
        )
        findNavController().navigate("dnvdeeplink://parent/reset-password".toUri())
    }

    /**
     * The forgot-password flow takes no data from this screen, so this handler only navigates.
     */
    private fun runForgetPasswordFlow() {
        findNavController().navigate("dnvdeeplink://parent/forget-password".toUri())
    }

    companion object {
        /**
         * This is the request key for the fragment result, and the caller must listen on this
         * exact string.
         */
        const val ESIA_MANUAL_LINK_SCREEN_EXTRA = "esiaManualLink"
    }
}

/**
 * Connects the view model to the stateless content. States come from viewStates, actions come from
 * viewActions, and every user event goes back through onNewEvent or the input callbacks.
 */
@Composable
internal fun EsiaManualAccountLinkScreen(
    model: EsiaManualAccountLinkViewModel,
    onBackPressed: () -> Unit,
    onFinishSuccessLink: (LoginResponse) -> Unit,
    runActivationFlow: (ActivationData, LoginResponse.ValidationRules, String) -> Unit,
    runPasswordResetFlow: (ActivationData, LoginResponse.ValidationRules, String) -> Unit,
    runForgetPasswordFlow: () -> Unit,
) {
    // collectAsState on a state flow starts from its current value, so the first frame already
    // reflects the model.
    val viewState by model.viewStates.collectAsState()
    // The action is run in an effect keyed on the action, so a recomposition that still sees the
    // same action does not call the flow callback again. ActionInvoked
    // is pushed right after each callback so the view model knows the action was consumed.
    val viewAction by model.viewActions.collectAsState(initial = null)
    LaunchedEffect(viewAction) {
        // The action starts as null, which falls into the else branch, so nothing runs until the
        // model emits an action. Any action type other than the two handled here is ignored and
        // gets no ActionInvoked.
        when (val action = viewAction) {
            is EsiaManualAccountLinkScreenAction.RunPasswordResetAction -> {
                runPasswordResetFlow(
                    action.activationData,
                    action.validationRules,
                    action.esiaTicket
                )
                model.onNewEvent(EsiaManualAccountLinkScreenEvent.ActionInvoked)
            }

            is EsiaManualAccountLinkScreenAction.RunActivationAction -> {
                runActivationFlow(
                    action.activationData,
                    action.validationRules,
                    action.esiaTicket
                )
                model.onNewEvent(EsiaManualAccountLinkScreenEvent.ActionInvoked)
            }

            else -> Unit
        }
    }

    // Events go straight to the model. Only forgot-password goes through the fragment, because it
    // navigates without touching model state.
    EsiaManualAccountLinkScreenContent(
        screenState = viewState,
        onBackPressed = onBackPressed,
        pushEvent = model::onNewEvent,
        onLoginInput = model::onLoginInput,
        onPasswordInput = model::onPasswordInput,
        onFinishSuccessLink = onFinishSuccessLink,
        onForgetPasswordClick = runForgetPasswordFlow
    )
}

/**
 * Draws one screen per state subtype and owns only the snackbar host state, which is remembered
 * once for the whole Scaffold.
 */
@Composable
fun EsiaManualAccountLinkScreenContent(
    screenState: EsiaManualAccountLinkScreenState,
    onBackPressed: () -> Unit,
    pushEvent: (EsiaManualAccountLinkScreenEvent) -> Unit,
    onLoginInput: (String) -> Unit,
    onPasswordInput: (String) -> Unit,
    onFinishSuccessLink: (LoginResponse) -> Unit,
    onForgetPasswordClick: () -> Unit
) {
    val context = LocalContext.current
    val snackBarHostState = remember { SnackbarHostState() }

    Scaffold(
        topBar = {
            // Credential input screens draw their own close button instead of a toolbar
            if (screenState !is EsiaManualAccountLinkScreenState.CredentialsInput
                && screenState !is EsiaManualAccountLinkScreenState.Error
                && screenState !is EsiaManualAccountLinkScreenState.Loading
            ) {
                // For Success and the two account error states, the toolbar's back button calls
                // the same onBackPressed as system back.
                AppMainToolbar(stringResource(R.string.esia_enter), onBackPressed)
            }
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackBarHostState,
                modifier = Modifier.windowInsetsPadding(WindowInsets.navigationBars)
            )
        },
        containerColor = DnevnikTheme.colors.dkMainBackground,
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .semantics {},
            contentAlignment = Alignment.TopStart
        ) {
            // Each branch reads its own state subtype's content; any other subtype falls to the
            // else branch and draws nothing inside the Box.
            when (screenState) {
                is EsiaManualAccountLinkScreenState.CredentialsInput -> {
                    // The click lambda is remembered with pushEvent as its key, so the same
                    // instance is kept across recompositions as long as pushEvent does not change.
                    EnterCredentialsScreen(
                        login = screenState.content?.login,
                        password = screenState.content?.password,
                        onLoginInput = onLoginInput,
                        onPasswordInput = onPasswordInput,
                        onLoginClick = remember(pushEvent) {
                            { pushEvent(EsiaManualAccountLinkScreenEvent.LogIn) }
                        },
                        onBackPressed = onBackPressed,
                        onForgetPasswordClick = onForgetPasswordClick
                    )
                }

                is EsiaManualAccountLinkScreenState.Loading -> {
                    // Loading reuses the form with the last login and password but drops input and
                    // login clicks. It also sets inProgress, which disables the button and shows
                    // the spinner, while close and forgot-password stay active.
                    EnterCredentialsScreen(
                        login = screenState.content?.login,
                        password = screenState.content?.password,
                        onLoginInput = { },
                        onPasswordInput = { },
                        onLoginClick = { },
                        onBackPressed = onBackPressed,
                        onForgetPasswordClick = onForgetPasswordClick,
                        inProgress = true,
                    )
                }

                is EsiaManualAccountLinkScreenState.Error -> {
                    // Error shows the editable form again so the user can correct the input, and
                    // the failure is reported in a snackbar below.
                    EnterCredentialsScreen(
                        login = screenState.content?.login,
                        password = screenState.content?.password,
                        onLoginInput = onLoginInput,
                        onPasswordInput = onPasswordInput,
                        onLoginClick = remember(pushEvent) {
                            { pushEvent(EsiaManualAccountLinkScreenEvent.LogIn) }
                        },
                        onBackPressed = onBackPressed,
                        onForgetPasswordClick = onForgetPasswordClick
                    )

                    val fillPassword = stringResource(R.string.fill_password)
                    val fillLogin = stringResource(R.string.fill_login)
                    // The two empty-field exceptions are replaced by Throwables that carry
                    // localized text; any other throwable is shown as is. For example, an
                    // EmptyLoginException becomes a Throwable whose message is the fill_login
                    // string. Remembering with these keys keeps one instance per error, so the
                    // effect below fires once for each new error rather than on every
                    // recomposition.
                    val throwable = remember(screenState.throwable, fillPassword, fillLogin) {
                        when (screenState.throwable) {
                            is EmptyPasswordException -> Throwable(fillPassword)
                            is EmptyLoginException -> Throwable(fillLogin)
                            else -> screenState.throwable
                        }
                    }
                    // A throwable with a null message shows an empty snackbar text because of
                    // orEmpty, rather than failing.
                    LaunchedEffect(throwable) { snackBarHostState.showSnackbar(throwable.message.orEmpty()) }

                    AppMainSnackBar(throwable, snackBarHostState)
                }

                is EsiaManualAccountLinkScreenState.Success -> {
                    // If the success content has no loginResponse, the main click does nothing,
                    // which matches the back behaviour in the fragment.
                    EsiaManualAccountLinkSuccessScreen(
                        mainClick = remember(screenState, onFinishSuccessLink) {
                            { screenState.content.loginResponse?.let(onFinishSuccessLink) }
                        }
                    )
                }

                is EsiaManualAccountLinkScreenState.DifferentAccountNamesError -> {
                    // Going back to login reuses onBackPressed, which from this state navigates to
                    // the login deep link.
                    EsiaManualAccountLinkDifferentAccountNamesErrorScreen(
                        onNavigateToLoginClick = onBackPressed,
                        onNavigateToWebClick = OpenDifferentAccountNamesSupport(screenState, context),
                    )
                }

                is EsiaManualAccountLinkScreenState.EsiaAccountLevelError -> {
                    EsiaManualAccountLinkEsiaAccountLevelErrorScreen(
                        onNavigateToWebClick = OpenEsiaAccountLevelSupport(screenState, context),
                    )
                }

                else -> Unit
            }
        }
    }
}

/**
 * The BoxScope receiver lets the background image and the close button align to corners of the
 * parent Box, while the form column is drawn over them. inProgress defaults to false, so only the
 * Loading branch turns it on.
 */
@Composable
fun BoxScope.EnterCredentialsScreen(
    login: String?,
    password: String?,
    onLoginInput: (String) -> Unit,
    onPasswordInput: (String) -> Unit,
    onLoginClick: () -> Unit,
    inProgress: Boolean = false,
    onBackPressed: () -> Unit,
    onForgetPasswordClick: () -> Unit
) {
    // The background is drawn first, so every later child is drawn over it; Crop fills the full
    // width at the bottom of the Box.
    Image(
        painter = painterResource(R.drawable.login_background),
        contentDescription = "",
        modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.BottomCenter),
        contentScale = ContentScale.Crop
    )

    // The close button calls onBackPressed, so it follows the same state-dependent rules as system
    // back.
    IconButton(
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(8.dp)
            .windowInsetsPadding(WindowInsets.systemBars)
            .testTag("closeButton".asUiTestTag()),
        onClick = onBackPressed
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_button_close),
            contentDescription = stringResource(R.string.accessibility_close_button),
            tint = DnevnikTheme.colors.dkTextColor
        )
    }

    // imePadding lifts the column above the on-screen keyboard so the fields and the button stay
    // reachable while typing.
    Column(
        modifier = Modifier.imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Padding is applied before the background, so the pink rounded area is inset 12dp from
        // the sides and sits below the 56dp top gap and the system bars. The padding after the
        // background spaces the icon and text inside it by 16dp and 8dp.
        Row(
            modifier = Modifier
                .padding(start = 12.dp, top = 56.dp, end = 12.dp)
                .windowInsetsPadding(WindowInsets.systemBars)
                .background(
                    color = DnevnikTheme.colors.dkLightPinkConst,
                    shape = RoundedCornerShape(12.dp)
                )
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_warning),
                contentDescription = "",
                tint = DnevnikTheme.colors.dkScarlet
            )
            Text(
                text = stringResource(R.string.esia_user_not_linked_text),
                style = DnevnikTheme.typography.regularDkCaption,
                modifier = Modifier.testTag("esiaAuthError".asUiTestTag())
            )
        }
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(top = 20.dp),
            painter = painterResource(R.drawable.logo_1),
            contentDescription = ""
        )

        // A null login is shown as an empty field. The trailing button clears the field by sending
        // an empty string through onLoginInput, so the model stays the only owner of the text.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 36.dp, top = 60.dp, end = 36.dp)
                .testTag("login".asUiTestTag()),
            value = login ?: "",
            onValueChange = onLoginInput,
            textStyle = DnevnikTheme.typography.regularDkSubtitle,
            label = { Text(text = stringResource(R.string.esia_login_hint)) },
            trailingIcon = {
                IconButton(
                    onClick = remember(onLoginInput) { { onLoginInput("") } }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_cancel_24),
                        contentDescription = "",
                        tint = DnevnikTheme.colors.dkWildGray
                    )
                }
            },
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = DnevnikTheme.colors.dkTextColor,
                unfocusedTextColor = DnevnikTheme.colors.dkTextColor,
                focusedContainerColor = DnevnikTheme.colors.dkTransparent,
                unfocusedContainerColor = DnevnikTheme.colors.dkTransparent,
                cursorColor = DnevnikTheme.colors.dkDefaultBlue,
                focusedBorderColor = DnevnikTheme.colors.dkSystemGray,
                unfocusedBorderColor = DnevnikTheme.colors.dkSystemGray,
                focusedLabelColor = DnevnikTheme.colors.dkTextColor,
                unfocusedLabelColor = DnevnikTheme.colors.dkLightText
            ),
        )

        // rememberSaveable keeps the visibility toggle across configuration changes, and the
        // toggle starts with the password hidden.
        val showPassword = rememberSaveable { mutableStateOf(false) }

        // The text is masked by PasswordVisualTransformation until the eye button flips
        // showPassword, and the icon swaps between hide and show to match. Only how the value is
        // drawn changes; the value sent through onPasswordInput stays the same.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 36.dp, top = 20.dp, end = 36.dp)
                .testTag("password".asUiTestTag()),
            value = password ?: "",
            onValueChange = onPasswordInput,
            textStyle = DnevnikTheme.typography.regularDkSubtitle,
            label = { Text(text = stringResource(R.string.password_hint)) },
            trailingIcon = {
                IconButton(
                    onClick = remember(showPassword) { { showPassword.value = !showPassword.value } }
                ) {
                    Icon(
                        painter = if (showPassword.value)
                            painterResource(R.drawable.ic_hide_message_action)
                        else painterResource(R.drawable.ic_show_message_action),
                        contentDescription = stringResource(R.string.password_hint),
                        tint = DnevnikTheme.colors.dkWildGray
                    )
                }
            },
            visualTransformation = if (showPassword.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            shape = RoundedCornerShape(12.dp),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = DnevnikTheme.colors.dkTextColor,
                unfocusedTextColor = DnevnikTheme.colors.dkTextColor,
                focusedContainerColor = DnevnikTheme.colors.dkTransparent,
                unfocusedContainerColor = DnevnikTheme.colors.dkTransparent,
                cursorColor = DnevnikTheme.colors.dkDefaultBlue,
                focusedBorderColor = DnevnikTheme.colors.dkSystemGray,
                unfocusedBorderColor = DnevnikTheme.colors.dkSystemGray,
                focusedLabelColor = DnevnikTheme.colors.dkTextColor,
                unfocusedLabelColor = DnevnikTheme.colors.dkLightText
            )
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 36.dp, top = 20.dp, end = 36.dp)
                .testTag("loginButton".asUiTestTag())
        ) {
            // The button is disabled while inProgress, so a second LogIn cannot be sent during
            // loading. In every other state it is enabled and a click calls onLoginClick.
            DkGradientButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 56.dp),
                text = stringResource(R.string.enter),
                enabledGradient = DnevnikTheme.colors.dkButtonBlueGradient,
                shape = RoundedCornerShape(12.dp),
                onClick = onLoginClick,
                enabled = !inProgress
            )
            // The spinner is drawn after the button in the same Box, so it sits centred on top of
            // the button.
            if (inProgress) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .width(42.dp)
                        .align(Alignment.Center),
                    color = DnevnikTheme.colors.dkWhiteConst,
                    trackColor = DnevnikTheme.colors.dkWildGray,
                )
            }
        }

        // This button stays clickable even during loading, because every branch wires it straight
        // to the forgot-password callback.
        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp)
                .testTag("labelTextView".asUiTestTag()),
            onClick = onForgetPasswordClick
        ) {
            Text(
                text = stringResource(R.string.esia_lost_password),
                style = DnevnikTheme.typography.regularDkSubtitle,
                color = DnevnikTheme.colors.dkDefaultBlue
            )
        }
    }
}

/**
 * The preview shows only the success screen, inside the app theme and with a no-op main click.
 */
@Preview(showBackground = true, apiLevel = 31, device = Devices.PIXEL_5)
@Composable
fun ScreenPreview() {
    AppTheme {
        EsiaManualAccountLinkSuccessScreen { }
    }
}
