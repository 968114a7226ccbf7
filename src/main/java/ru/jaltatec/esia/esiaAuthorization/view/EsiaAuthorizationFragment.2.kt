package ru.jaltatec.esia.esiaAuthorization.view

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

import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.linkedUsers.EsiaUser
import ru.jaltatec.core.networking.linkedUsers.LinkedUsersResponse
import ru.jaltatec.core.networking.regions.EsiaRegion
import ru.jaltatec.core.networking.task.TaskId
import ru.jaltatec.core.networking.task.TaskStatus
import ru.jaltatec.core_ui.composeComponents.AppMainSnackBar
import ru.jaltatec.core_ui.composeComponents.AppMainToolbar
import ru.jaltatec.core_ui.composeComponents.SomethingWentWrongScreen
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme
import ru.jaltatec.core_ui.composeComponents.theme.DnevnikTheme
import ru.jaltatec.esia.esiaAuthorization.presentation.EsiaAuthorizationViewModel

@Composable
fun EsiaAuthorizationScreen(
    model: EsiaAuthorizationViewModel,
    onBackPressed: () -> Unit,
    runManualAccountLinkFlow: (
        task: TaskId,
        region: EsiaRegion,
        esiaTicket: String,
    ) -> Unit,
    runSelectLinkedUsersFlow: (
        users: LinkedUsersResponse?,
        task: TaskId,
        region: EsiaRegion,
        taskStatus: TaskStatus,
    ) -> Unit,
    runFinishAuthorizationFlow: (
        task: TaskId,
        region: EsiaRegion,
        throwable: Throwable,
        linkUser: EsiaUser?,
        result: LoginResponse?,
    ) -> Unit,
) {
    val state by model.viewStates.collectAsState()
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
    val pullRefreshState = rememberPullRefreshState(
        refreshing = screenState is EsiaAuthorizationScreenState.Loading,
        onRefresh = { pushEvent(EsiaAuthorizationScreenEvent.Refresh) },
        refreshingOffset = 156.dp
    )
    val snackbarHostState = remember { SnackbarHostState() }
    Scaffold(
        topBar = { AppMainToolbar(title = screenState.content?.region?.name ?: "", onBackPressed = { onBackPressed() }) },
        snackbarHost = {
            SnackbarHost(
                snackbarHostState,
                snackbar = {
                    AppMainSnackBar(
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
            if (screenState.content != null)
                Content(
                    screenState = screenState,
                    pushEvent = pushEvent
                )
            if (screenState is EsiaAuthorizationScreenState.Error) {
                if (screenState.content == null) {
                    SomethingWentWrongScreen(
                        onRefresh = { pushEvent(EsiaAuthorizationScreenEvent.Refresh) }
                    )
                } else {
                    AppMainSnackBar(screenState.throwable, snackbarHostState)
                }
            }
            if (screenState is EsiaAuthorizationScreenState.SSLError)
                SSLCertificateErrorDialog(
                    state = screenState.error,
                    onProceed = {
                        screenState.handler?.proceed()
                    },
                    onCancel = {
                        screenState.handler?.cancel()
                    }
                )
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
    val webViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(webView: WebView, request: WebResourceRequest): Boolean {
            webView.loadUrl(request.url.toString())
            return false
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            pushEvent(EsiaAuthorizationScreenEvent.OnWebViewPageStarted)
        }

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
            pushEvent(EsiaAuthorizationScreenEvent.OnWebViewReceivedError(error))
        }

        @Deprecated(message = "Deprecated in Java",
            replaceWith = ReplaceWith("false"))
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            return false
        }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .semantics {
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
                    screenState.content?.region?.esiaUrl?.let { loadUrl(it) }
                }
            },
            modifier = Modifier.fillMaxSize()
        )
        if (screenState.content?.foregroundVisible == true)
            Box(Modifier
                .fillMaxSize()
                .background(DnevnikTheme.colors.dkMainBackground))
    }
}

@Composable
@Preview
private fun ScreenPreview() {
    AppTheme { }
}
