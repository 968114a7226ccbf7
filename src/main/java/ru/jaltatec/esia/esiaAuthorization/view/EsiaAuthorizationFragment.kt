/*
 * Shows a web sign-in page for a chosen region inside a Compose screen and turns its outcome into
 * navigation. The fragment builds its dependency component and view model, clears WebView cookies
 * when it is created, and renders EsiaAuthorizationScreen. That screen collects the view model's
 * state and its actions. Each action becomes one of three routes: a manual account link screen, a
 * linked users picker, or a return to login with a result wrapper stored in an activity-scoped
 * shared view model. Child screens report back through fragment result listeners that are
 * registered just before navigating, and their results lead into the same finish path. The WebView
 * client sends page lifecycle, page markup and errors to the view model as events.
 */
package ru.jaltatec.esia.esiaAuthorization.view

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.linkedUsers.EsiaUser
import ru.jaltatec.core.networking.linkedUsers.LinkedUsersResponse
import ru.jaltatec.core.networking.login.EsiaAuthorizationResultWrapper
import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core.networking.task.TaskId
import ru.jaltatec.core.networking.task.TaskStatus
import ru.jaltatec.core.presentation.EsiaLoginSharedViewModel
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.safeNavigate
import ru.jaltatec.esia.di.components.DaggerEsiaAuthorizationComponent
import ru.jaltatec.esia.di.components.EsiaAuthorizationComponent
import ru.jaltatec.esia.di.dependencies.EsiaAuthorizationDependencies
import ru.jaltatec.esia.esiaAuthorization.presentation.EsiaAuthorizationViewModel
import ru.jaltatec.esia.esiaLinkedUsers.data.UsersWrapper
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ru.jaltatec.core_ui.composeComponents.AppMainSnackBar
import ru.jaltatec.core_ui.composeComponents.AppMainToolbar
import ru.jaltatec.core_ui.composeComponents.SomethingWentWrongScreen
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme

/**
 * Injection happens in onCreate, so analytics and viewModelFactory are lateinit and must not be
 * read earlier; reading one before then throws UninitializedPropertyAccessException.
 */
class EsiaAuthorizationFragment : CoreFragment() {

    override val name: String = ""

    @Inject
    override lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: EsiaAuthorizationViewModel.Factory

    internal val args: EsiaAuthorizationFragmentArgs by navArgs()

    // Component is kept in a holder ViewModel so it survives configuration changes
    private val component: EsiaAuthorizationComponent by NonConfigurationInstanceLazy(
        {
            // The dependencies are looked up at runtime by class. This factory lambda goes to
            // NonConfigurationInstanceLazy together with a holder view model scoped to this
            // fragment.
            DaggerEsiaAuthorizationComponent.factory()
                .create(findDependenciesByClass(EsiaAuthorizationDependencies::class.java))
        },
        viewModels<NonConfigurationInstanceHolder>()
    )

    /**
     * This is lazy because viewModelFactory only exists after component.inject in onCreate. The
     * first access comes when the composable content is set in onCreateView, which runs after
     * onCreate.
     */
    internal val viewModel: EsiaAuthorizationViewModel by lazy {
        ViewModelProvider(
            this,
            object : AbstractSavedStateViewModelFactory(this, activity?.intent?.extras) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The handle supplied by the framework is ignored. The factory gets a fresh
                    // handle that holds only the navigation argument, under the key "region", so
                    // values saved in the framework handle are not carried over.
                    val regionHandle = SavedStateHandle(mapOf("region" to args.region))
                    // The unchecked cast relies on this provider only ever being asked for
                    // EsiaAuthorizationViewModel.
                    return viewModelFactory.create(regionHandle) as T
                }
            }
        )[EsiaAuthorizationViewModel::class.java]
    }

    /**
     * Scoped to the activity, so the result written in runFinishAuthorizationFlow outlives this
     * fragment and stays readable after navigating to the login destination.
     */
    private val esiaLoginSharedViewModel: EsiaLoginSharedViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val callback =
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        // The callback is tied to this fragment's lifecycle, so it works only while the fragment
        // is started and is removed when the fragment is destroyed. It is enabled from the start,
        // so system back navigates up instead of falling through to the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, before anything reads the injected fields or the lazy view model.
        component.inject(this)
        // Runs on every creation, including recreation after a configuration change, so the
        // sign-in page never sees earlier session cookies. Removal with a null callback is
        // asynchronous, and flush writes the cookie store to disk.
        clearCookies()
    }

    private fun clearCookies() {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                // The fragment's flows are passed as function references. All five finish
                // parameters are then passed by position, so the defaults of
                // runFinishAuthorizationFlow do not apply on this path.
                EsiaAuthorizationScreen(
                    model = viewModel,
                    onBackPressed = { onBackPressed() },
                    runManualAccountLinkFlow = ::runManualAccountLinkFlow,
                    runSelectLinkedUsersFlow = ::runSelectLinkedUsersFlow,
                    runFinishAuthorizationFlow = ::runFinishAuthorizationFlow
                )
            }
        }
    }

    internal fun onBackPressed() {
        findNavController().navigateUp()
    }

    internal fun runManualAccountLinkFlow(taskId: TaskId, region: EsiaRegion?, esiaTicket: String?) {
        // The listener is registered before navigating, so the child's result arrives when this
        // fragment is started again. Registering again under the same key replaces any earlier
        // listener.
        setFragmentResultListener("esiaManualLink") { requestKey, bundle ->
            if (requestKey == "esiaManualLink") {
                // Null when the child put no LoginResponse in the bundle. The null is passed on
                // unchanged to the finish flow.
                val result = bundle.getSerializable("LoginResponse") as LoginResponse?
                runFinishAuthorizationFlow(
                    task = taskId,
                    region = region,
                    loginResponse = result
                )
            }
        }
        // With a null ticket the listener stays registered but no navigation happens, so nothing
        // more follows from this call.
        esiaTicket?.let {
            val action = EsiaAuthorizationFragmentDirections.actionEsiaAuthorizationFragmentToEsiaManualAccountLinkFragment(esiaTicket)
            findNavController().safeNavigate(action)
        }
    }

    internal fun runSelectLinkedUsersFlow(
        usersWrapper: LinkedUsersResponse,
        taskId: TaskId,
        region: EsiaRegion,
        taskStatus: TaskStatus
    ) {
        // The picked user decides the route. A linked user finishes authorization. Any other user,
        // including one whose isLinked is null, goes to manual linking with the ticket from the
        // original response.
        setFragmentResultListener("linkedUsersScreenExtra") { requestKey, bundle ->
            if (requestKey == "linkedUsersScreenExtra") {
                // The cast is non-null, so the child screen has to always put a User entry under
                // this key.
                val result = bundle.getSerializable("User") as EsiaUser
                if (result.isLinked == true) {
                    runFinishAuthorizationFlow(
                        task = taskId,
                        region = region,
                        user = result,
                    )
                } else {
                    runManualAccountLinkFlow(taskId, region, usersWrapper.esiaTicket)
                }
            }
        }
        // A null or empty users list means no navigation. The first user is passed along with
        // the full list.
        usersWrapper.users?.takeIf { it.isNotEmpty() }?.let {
            // The first user goes as its own argument and the whole list goes wrapped in
            // UsersWrapper. For example, with users [A, B] the picker receives A plus [A, B].
            val action = EsiaAuthorizationFragmentDirections.actionEsiaAuthorizationFragmentToEsiaLinkedUsersFragment(
                it[0],
                taskId,
                taskStatus,
                region,
                UsersWrapper(usersWrapper.users)
            )
            findNavController().safeNavigate(action)
        }
    }

    /**
     * Every parameter defaults to null, so callers pass only what applies. A linked-user pick
     * passes task, region and user; manual linking passes task, region and loginResponse.
     */
    internal fun runFinishAuthorizationFlow(
        task: TaskId? = null,
        region: EsiaRegion? = null,
        throwable: Throwable? = null,
        user: EsiaUser? = null,
        loginResponse: LoginResponse? = null
    ) {
        esiaLoginSharedViewModel.updateEsiaAuthorizationResult(
            result = EsiaAuthorizationResultWrapper(
                task = task,
                region = region,
                throwable = throwable,
                user = user,
                loginResponse = loginResponse,
            )
        )
        // Navigates by deep link rather than a generated action. The destination finds the outcome
        // in the shared view model, which was updated on the line before.
        findNavController().navigate(Uri.parse("dnvdeeplink://parent/login"))
    }
}

@Composable
fun EsiaAuthorizationScreen(
    model: EsiaAuthorizationViewModel,
    onBackPressed: () -> Unit,
    runManualAccountLinkFlow: (
        task: TaskId,
        region: EsiaRegion?,
        esiaTicket: String?,
    ) -> Unit,
    runSelectLinkedUsersFlow: (
        users: LinkedUsersResponse,
        task: TaskId,
        region: EsiaRegion,
        taskStatus: TaskStatus,
    ) -> Unit,
    runFinishAuthorizationFlow: (
        task: TaskId?,
        region: EsiaRegion?,
        throwable: Throwable?,
        linkUser: EsiaUser?,
        result: LoginResponse?,
    ) -> Unit,
) {
    val state by model.viewStates.collectAsState()
    // The initial value is null, so the first composition runs no action. This when runs during
    // composition, so if the same action value is still emitted on a recomposition, its flow runs
    // again. Each branch reports ActionInvoked right after invoking its flow.
    when (val action = model.viewActions
        .collectAsState(initial = null).value
    ) {
        is EsiaAuthorizationScreenAction.RunManualAccountLinkAction -> {
            runManualAccountLinkFlow(
                action.task,
                action.region,
                action.esiaTicket
            )
            model.onNewEvent(EsiaAuthorizationScreenEvent.ActionInvoked)
        }

        is EsiaAuthorizationScreenAction.RunSelectLinkedUsersAction -> {
            runSelectLinkedUsersFlow(
                action.response,
                action.task,
                action.region,
                action.taskStatus,
            )
            model.onNewEvent(EsiaAuthorizationScreenEvent.ActionInvoked)
        }

        is EsiaAuthorizationScreenAction.RunFinishAuthorizationAction -> {
            runFinishAuthorizationFlow(
                action.task,
                action.region,
                action.throwable,
                action.user,
                action.loginResponse,
            )
            model.onNewEvent(EsiaAuthorizationScreenEvent.ActionInvoked)
        }

        else -> Unit
    }
    // The content is drawn on every composition, beneath whatever action was just dispatched.
    EsiaAuthorizationContent(
        screenState = state,
        pushEvent = { event -> model.onNewEvent(event) },
        onBackPressed = onBackPressed
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EsiaAuthorizationContent(
    screenState: EsiaAuthorizationScreenState,
    onBackPressed: () -> Unit,
    pushEvent: (EsiaAuthorizationScreenEvent) -> Unit,
) {
    // Refreshing is derived only from the Loading state. A pull sends Refresh to the view model,
    // and the indicator rests 156 dp from the top while loading.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = screenState is EsiaAuthorizationScreenState.Loading,
        onRefresh = { pushEvent(EsiaAuthorizationScreenEvent.Refresh) },
        refreshingOffset = 156.dp
    )
    val snackbarHostState = remember { SnackbarHostState() }
    // The title falls back to an empty string when there is no content or no region.
    Scaffold(
        topBar = { AppMainToolbar(title = screenState.content?.region?.name ?: "", onNavigationIconClick = { onBackPressed() }) },
        snackbarHost = {
            SnackbarHost(
                snackbarHostState,
                snackbar = {
                    Snackbar(
                        snackbarData = it
                    )
                }
            )
        },
        containerColor = DnevnikTheme.colors.dkMainBackground
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(it)
                .pullRefresh(pullRefreshState)
        ) {
            // The page is drawn only when content exists. So an Error that has content keeps the
            // page and shows a snackbar, while an Error without content shows a full-screen retry
            // instead.
            if (screenState.content != null)
                Content(
                    screenState = screenState,
                    pushEvent = pushEvent
                )
            if (screenState is EsiaAuthorizationScreenState.Error) {
                if (screenState.content == null) {
                    SomethingWentWrongScreen(
                        onRetryClick = { pushEvent(EsiaAuthorizationScreenEvent.Refresh) }
                    )
                } else {
                    AppMainSnackBar(screenState.throwable, snackbarHostState)
                }
            }
            if (screenState is EsiaAuthorizationScreenState.SSLError)
                SSLCertificateErrorDialog(
                    error = screenState.error,
                    onContinue = {
                        screenState.handler?.proceed()
                    },
                    onCancel = {
                        screenState.handler?.cancel()
                    }
                )
            // Declared last in the Box, so it draws above the page and the foreground overlay.
            PullRefreshIndicator(
                refreshing = screenState is EsiaAuthorizationScreenState.Loading,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun Content(
    screenState: EsiaAuthorizationScreenState,
    pushEvent: (EsiaAuthorizationScreenEvent) -> Unit,
) {
    val context = LocalContext.current
    // A new client object is built on each recomposition. The AndroidView factory runs only once,
    // though, so the instance from the first composition, with the pushEvent it captured then, is
    // the one that stays attached.
    val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
            // Returning false lets the WebView load every navigation itself instead of handing it
            // to another app.
            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Each page start is reported, so the view model can track loading for every redirect
            // inside the sign-in flow.
            pushEvent(EsiaAuthorizationScreenEvent.OnWebViewPageStarted)
        }

        // Two events reach the view model for each finished page: the finished event, then the
        // markup once the script returns. The callback receives the script result as a
        // JSON-encoded string, so the markup arrives quoted and escaped.
        override fun onPageFinished(webView: WebView, url: String) {
            super.onPageFinished(webView, url)
            pushEvent(EsiaAuthorizationScreenEvent.OnWebViewPageFinished)
            // Hands the loaded page's markup over to the view model
            webView.evaluateJavascript(
                "(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();"
            ) { html ->
                pushEvent(EsiaAuthorizationScreenEvent.OnWebViewJSEvaluated(html))
            }
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            pushEvent(EsiaAuthorizationScreenEvent.OnWebViewReceivedSslError(handler, error))
        }

        override fun onReceivedError(
            webView: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            super.onReceivedError(webView, request, error)
            // This overload is called for failures of any resource request, not only the main
            // page, so each failed subresource also produces an error event.
            pushEvent(EsiaAuthorizationScreenEvent.OnWebViewReceivedError(error))
        }

        @Deprecated(message = "Deprecated in Java",
            replaceWith = ReplaceWith("false"))
        // The legacy overload used on older API levels. It gives the same answer as the
        // request-based one.
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            return false
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .semantics {
                // Exposes test tags as resource ids, so UI automation tools can find nodes in this
                // subtree.
                testTagsAsResourceId = true
            }
    ) {
        AndroidView(
            factory = {
                WebView(context).apply {
                    this.webViewClient = webViewClient
                    with(this.settings) {
                        javaScriptEnabled = true
                        savePassword = true
                    }
                    // The URL is loaded once, from the content present at the first composition.
                    // Later changes to the region do not reload the page, because the factory does
                    // not run again. A missing URL leaves the view blank.
                    screenState.content?.region?.esiaUrl?.let { loadUrl(it) }
                }
            },
            modifier = Modifier.fillMaxSize()
        )
        // While foregroundVisible is true, a background-coloured box covers the web view and hides
        // the page without unloading it.
        if (screenState.content?.foregroundVisible == true)
            Box(Modifier
                .fillMaxSize()
                .background(DnevnikTheme.colors.dkMainBackground))
    }
}

@Composable
@Preview
private fun ScreenPreview() {
    // The preview renders only an empty theme, since no view model is available here.
    AppTheme { }
}
