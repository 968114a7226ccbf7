/*
 * Shows a web page inside a fragment and links the page's actions back to native navigation.
 * onCreate injects the fields from a Dagger component that is kept across configuration changes,
 * and the view model is built lazily from the injected factory, so injection has to happen before
 * the Compose content first reads it. The screen collects the view model's state: Loading shows
 * the refresh indicator, Success mounts a WebView for the page url, and Error shows a retry
 * screen. The page can call a JavaScript object to close the screen or open gift sending, and load
 * failures of the main page go back to the view model as events.
 */
package ru.jaltatec.app.ui.main.sections.feed.groupHeroes.view

import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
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
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import kotlinx.serialization.decodeFromString
import javax.inject.Inject
import ru.jaltatec.analytics.Analytics
import ru.jaltatec.app.MainNavigationGraphDirections
import ru.jaltatec.app.R
import ru.jaltatec.app.core.networking.JsonConverter
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.di.DaggerGroupHeroesScreenComponent
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.di.GroupHeroesScreenComponent
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.di.GroupHeroesScreenDependencies
import ru.jaltatec.app.ui.main.sections.feed.groupHeroes.presentation.GroupHeroesViewModel
import ru.jaltatec.core.NonConfigurationInstanceHolder
import ru.jaltatec.core.NonConfigurationInstanceLazy
import ru.jaltatec.core.di.findDependenciesByClass
import ru.jaltatec.core_ui.CoreFragment
import ru.jaltatec.core_ui.composeComponents.SomethingWentWrongScreen
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.core_ui.openUrl
import ru.jaltatec.core_ui.safeNavigate
import ru.jaltatec.core_ui.safeNavigateUp
import ru.jaltatec.gifts.data.Person

class GroupHeroesFragment : CoreFragment() {
    override val name: String = "GroupHeroesScreen"

    @Inject
    override lateinit var analytics: Analytics
    /**
     * Decodes the person JSON that the page passes to openPickGiftScreen.
     */
    @Inject
    lateinit var jsonConverter: JsonConverter
    /**
     * Read only inside the viewModel lazy block, so it must be injected before viewModel is first
     * accessed.
     */
    @Inject
    lateinit var viewModelFactory: GroupHeroesViewModel.Factory

    private val args: GroupHeroesFragmentArgs by navArgs()
    /**
     * Built lazily on first read, which happens during composition after onCreate has run inject.
     * The handle the framework passes in is ignored, and a fresh SavedStateHandle holding only the
     * nav argument under "groupHeroesExtra" is used instead.
     */
    internal val viewModel by lazy {
        val factory = object : AbstractSavedStateViewModelFactory(this, activity?.intent?.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(
                key: String,
                modelClass: Class<VM>,
                handle: SavedStateHandle
            ): VM {
                // The view model reads the page url from its own saved state handle
                return viewModelFactory.create(
                    SavedStateHandle(mapOf("groupHeroesExtra" to args.pageUrl))
                ) as VM
            }
        }
        // The provider keeps the instance in the fragment's ViewModelStore, so the factory runs
        // only the first time and later reads get the same view model.
        ViewModelProvider(this, factory)[GroupHeroesViewModel::class.java]
    }

    // Survives configuration changes inside a NonConfigurationInstanceHolder view model
    private val component: GroupHeroesScreenComponent? by NonConfigurationInstanceLazy(
        {
            // When the fragment has no context, the component is null and onCreate injects
            // nothing.
            if (context?.applicationContext != null) {
                DaggerGroupHeroesScreenComponent.factory()
                    .create(findDependenciesByClass(GroupHeroesScreenDependencies::class.java))
            } else {
                null
            }
        },
        viewModels<NonConfigurationInstanceHolder>()
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because the composition reads viewModel, which needs
        // viewModelFactory.
        component?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        setContent {
            AppTheme {
                // The fragment's own methods are passed as callbacks so the composable and the
                // JavaScript bridge can navigate without holding the fragment.
                GroupHeroesScreen(
                    viewModel = viewModel,
                    onBackPressed = ::onBackPressed,
                    openPickGiftScreen = ::openPickGiftScreen
                )
            }
        }
    }

    internal fun onBackPressed() {
        findNavController().safeNavigateUp()
    }

    /**
     * Only decoding sits inside runCatching, and navigation runs in onSuccess outside it. On
     * success it opens the global gift send graph with the decoded receiver and the upgraded flag.
     */
    internal fun openPickGiftScreen(person: String, isUpgradedGift: Boolean) {
        val decodeResult = runCatching { jsonConverter.json.decodeFromString<Person>(person) }
            .onSuccess {
                findNavController().safeNavigate(
                    MainNavigationGraphDirections.actionGlobalGiftSendNavigationGraph().apply {
                        setReceiver(it)
                        setUpgradedFlow(isUpgradedGift)
                    }
                )
            }
        // A malformed or mismatched JSON string lands here: the stack trace is printed and a short
        // toast is shown, and no navigation happens.
        decodeResult.exceptionOrNull()?.let {
            it.printStackTrace()
            Toast.makeText(requireContext(), getString(R.string.wrong_data_call_support), Toast.LENGTH_SHORT).show()
        }
    }

    @Composable
    internal fun GroupHeroesScreen(
        viewModel: GroupHeroesViewModel,
        onBackPressed: () -> Unit,
        openPickGiftScreen: (String, Boolean) -> Unit,
    ) {
        // Each new state from the view model recomposes the screen.
        val state by viewModel.viewStates.collectAsState()
        GroupHeroesContent(
            screenState = state,
            pushEvent = { event -> viewModel.onNewEvent(event) },
            onBackPressed = onBackPressed,
            openPickGiftScreen = openPickGiftScreen
        )
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    private fun GroupHeroesContent(
        screenState: GroupHeroesScreenState,
        pushEvent: (GroupHeroesScreenEvent) -> Unit,
        onBackPressed: () -> Unit,
        openPickGiftScreen: (String, Boolean) -> Unit
    ) {
        // Shows as refreshing only in Loading, and a pull sends Refresh to the view model.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = screenState is GroupHeroesScreenState.Loading,
            onRefresh = { pushEvent(GroupHeroesScreenEvent.Refresh) },
            refreshingOffset = 156.dp
        )

        val snackBarHostState = remember { SnackbarHostState() }

        // A new client is built on every recomposition, but the WebView keeps the one from the
        // composition that created it, so it reads the Success state it was keyed on.
        val webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request gives the string "null", which is not a network url, so it takes
                // the external branch.
                val requestUrl = request?.url.toString()
                val pageUri = (screenState as? GroupHeroesScreenState.Success)?.pageUrl?.let { Uri.parse(it) }
                // Scheme, host and port must all match the page url. Uri.port is -1 when no port
                // is written, so a link that states the default port explicitly counts as a
                // different origin. When the state is not Success or the page has no host, the
                // check is false.
                val isSameOrigin = pageUri != null && pageUri.host != null &&
                    request?.url?.scheme == pageUri.scheme &&
                    request?.url?.host == pageUri.host &&
                    request?.url?.port == pageUri.port
                // Returning false lets the WebView load http and https pages of the page's own
                // origin itself.
                return if (URLUtil.isNetworkUrl(requestUrl) && isSameOrigin) {
                    false
                } else {
                    // Other sites and non-network schemes are handed over to the system
                    context?.openUrl(requestUrl, true)
                    // Returning true stops the WebView from loading the url itself.
                    true
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only an exact string match with the page url counts, so failures of images,
                // scripts or other subresources do not turn the screen into Error.
                if (screenState is GroupHeroesScreenState.Success && request?.url.toString() == screenState.pageUrl) {
                    pushEvent(
                        GroupHeroesScreenEvent.Error(
                            Exception(error?.description?.toString() ?: "")
                        )
                    )
                }
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Same filter as onReceivedError. The reason phrase can be empty, and then the
                // exception message is an empty string.
                if (screenState is GroupHeroesScreenState.Success && request?.url.toString() == screenState.pageUrl) {
                    pushEvent(
                        GroupHeroesScreenEvent.Error(
                            Exception(errorResponse?.reasonPhrase ?: "")
                        )
                    )
                }
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // The default implementation cancels the load. Unlike the other two handlers, any
                // SSL error, including one from a subresource, pushes Error.
                super.onReceivedSslError(view, handler, error)
                pushEvent(GroupHeroesScreenEvent.Error(Exception("SslError")))
            }
        }

        Scaffold(
            snackbarHost = {
                SnackbarHost(hostState = snackBarHostState) {
                    Snackbar(it)
                }
            },
            containerColor = DnevnikTheme.colors.dkMainBackground
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .pullRefresh(pullRefreshState, true),
            ) {
                // The WebView only exists in the Success state. Leaving it removes the view, and
                // returning to Success, or a new Success on refresh, creates a new WebView that loads
                // the page again.
                if (screenState is GroupHeroesScreenState.Success) key(screenState) {
                    // Exposed to the page as "MobileFunction"
                    val jsHandler = @Suppress("UNUSED") object {
                        // JavascriptInterface methods are called on a WebView background thread,
                        // so navigation is posted to the main looper.
                        @JavascriptInterface
                        fun closeWebView() {
                            Handler(Looper.getMainLooper()).post {
                                onBackPressed()
                            }
                        }

                        // Receives the person as a JSON string, which openPickGiftScreen decodes
                        // later on the main thread.
                        @JavascriptInterface
                        fun openGiftsScreen(person: String, isUpgradedGift: Boolean) {
                            Handler(Looper.getMainLooper()).post {
                                openPickGiftScreen(person, isUpgradedGift)
                            }
                        }
                    }

                    // The factory runs once for each keyed Success composition, so every new
                    // Success state builds and loads a new WebView.
                    AndroidView(
                        factory = {
                            WebView(it).apply {
                                this.webViewClient = webViewClient
                                // Needed both for the page's scripts and for the page to reach
                                // MobileFunction.
                                settings.javaScriptEnabled = true
                                layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                loadUrl(screenState.pageUrl)
                                addJavascriptInterface(jsHandler, "MobileFunction")
                            }
                        },
                        modifier = Modifier
                            .fillMaxSize()
                    )
                }

                // The retry button sends the same Refresh event as pull to refresh.
                if (screenState is GroupHeroesScreenState.Error) {
                    SomethingWentWrongScreen({ pushEvent(GroupHeroesScreenEvent.Refresh) })
                }

                // Drawn in every state on top of the content, and centred, with its spin tied to
                // Loading.
                PullRefreshIndicator(
                    refreshing = screenState is GroupHeroesScreenState.Loading,
                    pullRefreshState,
                    Modifier.align(Alignment.Center)
                )
            }
        }
    }

    /**
     * Preview of the Success layout with no-op callbacks, so nothing is sent to a view model.
     */
    @Preview
    @Composable
    private fun Screen() {
        AppTheme {
            GroupHeroesContent(
                screenState = GroupHeroesScreenState.Success(
                    pageUrl = ""
                ),
                pushEvent = {},
                onBackPressed = {},
                openPickGiftScreen = { _, _ -> }
            )
        }
    }
}
