/*
 * Shows a web page full-screen inside Compose and lets scripts on that page report upgrade
 * outcomes back to native code. The WebView is built once in the AndroidView factory. It has
 * JavaScript enabled and a client that keeps network URLs in the view and hands every other scheme
 * to the system. A bridge object is exposed to page scripts. Bridge calls arrive off the main
 * thread, so each one posts to the main looper before it invokes the caller's callback.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.view.compose

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import ru.jaltatec.core_ui.openUrl
import ru.jaltatec.core_ui.composeComponents.theme.AppTheme

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun GiftUpgradeScreen(
    url: String,
    onUpgradeSuccess: () -> Unit,
    onUpgradeAbort: () -> Unit,
    onUpgradeError: () -> Unit,
    paddingValues: PaddingValues,
    logMetric: (String, String) -> Unit?,
) {
    val context = LocalContext.current

    // A new client object is built on every recomposition, but only the one captured when the
    // factory first runs is attached to the WebView.
    val client = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // Network links stay in the WebView, anything else is handed to the system
            return when (URLUtil.isNetworkUrl(request?.url.toString())) {
                // Returning false lets the WebView load http and https links itself.
                true -> false
                // A tel: or mailto: link, for example, is not a network URL, so it goes to
                // openUrl, and returning true stops the WebView from loading it. A null request
                // becomes the string "null" and takes this branch too.
                false -> {
                    context.openUrl(request?.url.toString(), true)
                    true
                }
            }
        }

        // Load errors only defer to the default handling, and no screen callback fires for them.
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
        }

        // The default handling cancels the load on an SSL error.
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            error: SslError?
        ) {
            super.onReceivedSslError(view, handler, error)
        }
    }


    // Page scripts can reach only the methods marked @JavascriptInterface. They run on a WebView
    // background thread, which is why each one posts to the main looper.
    val jsInterface =  object {
        @JavascriptInterface
        fun closeWebView() {
            Handler(Looper.getMainLooper()).post {
            }
        }

        @JavascriptInterface
        fun openUpgradedGiftSendSuccess(res: Boolean) {
            // The res flag is ignored, so any call counts as success.
            Handler(Looper.getMainLooper()).post {
                onUpgradeSuccess()
            }
        }

        @JavascriptInterface
        fun openUpgradedGiftSendError(res: Boolean) {
            Handler(Looper.getMainLooper()).post {
                onUpgradeError()
            }
        }
    }

    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = {
            WebView(it).apply {
                webViewClient = client
                settings.apply {
                    javaScriptEnabled = true
                }
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // Page scripts call these methods as MobileFunction.name(...).
                addJavascriptInterface(jsInterface, "MobileFunction")
                // The URL is loaded only in the factory, so a different url passed on
                // recomposition does not reload the page.
                loadUrl(url)
            }
        }
    )
}


@Composable
@Preview(showSystemUi = true)
private fun Screen() {
    // The preview renders the screen with no-op callbacks and zero padding.
    AppTheme {
        GiftUpgradeScreen(
            "https://www.google.com",
            { /* onUpgradeSuccess */ },
            { /* onUpgradeAbort */ },
            { /* onUpgradeError */ },
            PaddingValues(0.dp),
            { _, _ -> },
        )
    }
}
