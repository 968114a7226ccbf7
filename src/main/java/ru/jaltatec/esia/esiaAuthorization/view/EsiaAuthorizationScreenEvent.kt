/*
 * Events from the WebView and the user that drive the ESIA authorization screen: page start and
 * finish, JavaScript results, errors and refresh.
 */
package ru.jaltatec.esia.esiaAuthorization.view

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError

sealed class EsiaAuthorizationScreenEvent {
    /**
     * Carries the string produced by JavaScript evaluation.
     */
    data class OnWebViewJSEvaluated(
        val html: String,
    ) : EsiaAuthorizationScreenEvent()

    data object OnWebViewPageStarted : EsiaAuthorizationScreenEvent()

    data object OnWebViewPageFinished : EsiaAuthorizationScreenEvent()

    data object Refresh : EsiaAuthorizationScreenEvent()

    data object ActionInvoked : EsiaAuthorizationScreenEvent()

    /**
     * Forwards the handler so the receiver can proceed or cancel the request; the handler and the
     * error may both be null.
     */
    data class OnWebViewReceivedSslError(
        val handler: SslErrorHandler?,
        val error: SslError?
    ) : EsiaAuthorizationScreenEvent()

    data class OnWebViewReceivedError(
        val error: WebResourceError?
    ) : EsiaAuthorizationScreenEvent()

}
