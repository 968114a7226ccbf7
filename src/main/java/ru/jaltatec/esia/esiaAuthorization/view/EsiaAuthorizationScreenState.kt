/*
 * Models the states of the authorization screen as a sealed hierarchy in which every state carries
 * optional Content. copy(content) rebuilds the same kind of state with new content and keeps that
 * state's other fields. SSLError carries the WebView's SslErrorHandler and SslError alongside the
 * content.
 */
package ru.jaltatec.esia.esiaAuthorization.view

import android.webkit.SslErrorHandler

sealed class EsiaAuthorizationScreenState {
    abstract val content: Content?

    abstract fun copy(content: Content?): EsiaAuthorizationScreenState

    data class Error(
            override val content: Content?,
            val throwable: Throwable
    ) : EsiaAuthorizationScreenState() {
        override fun copy(content: Content?): Error = Error(content, throwable)
    }

    /**
     * Unlike Error and SSLError, Loading and Success are plain classes, so two instances with
     * equal content are not equal.
     */
    class Loading(override val content: Content? = null) : EsiaAuthorizationScreenState() {
        override fun copy(content: Content?): Loading = Loading(content)
    }

    class Success(override val content: Content?) : EsiaAuthorizationScreenState() {
        override fun copy(content: Content?): Success = Success(content)
    }

    data class SSLError(
            override val content: Content?,
            val handler: SslErrorHandler?,
            val error: android.net.http.SslError?
    ) : EsiaAuthorizationScreenState() {
        override fun copy(content: Content?): SSLError = SSLError(content, handler, error)
    }
}
