/*
 * Models the screen's states as a sealed hierarchy in which every state exposes an optional
 * Content and a copy that replaces it. Success and both named error states require non-null
 * content, and their copy returns Success.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

import ru.jaltatec.core.networking.LoginResponse

sealed class EsiaManualAccountLinkScreenState {
    class Loading(override val content: Content? = null) : EsiaManualAccountLinkScreenState() {
        override fun copy(content: Content?): Loading = Loading(content)
    }

    class Success(override val content: Content) : EsiaManualAccountLinkScreenState() {
        /**
         * Passing null here throws NullPointerException through the !! assertion, so callers must
         * supply content.
         */
        override fun copy(content: Content?): Success = Success(content!!)
    }

    data class Error(
        override val content: Content?,
        val throwable: Throwable
    ) : EsiaManualAccountLinkScreenState() {
        /**
         * Keeps the original throwable, so only the content changes.
         */
        override fun copy(content: Content?): Error = Error(content, throwable)
    }

    // Copying this error state yields a Success state
    class EsiaAccountLevelError(override val content: Content) : EsiaManualAccountLinkScreenState() {
        override fun copy(content: Content?): Success = Success(content!!)
    }

    // Copying this error state yields a Success state
    class DifferentAccountNamesError(override val content: Content) :
        EsiaManualAccountLinkScreenState() {
        override fun copy(content: Content?): Success = Success(content!!)
    }

    class CredentialsInput(override val content: Content? = null) :
        EsiaManualAccountLinkScreenState() {
        override fun copy(content: Content?): CredentialsInput = CredentialsInput(content)
    }

    abstract val content: Content?

    abstract fun copy(content: Content?): EsiaManualAccountLinkScreenState

    /**
     * Every field defaults to null, so Content() stands for an empty form with no login response
     * or support link yet.
     */
    data class Content(
        val login: String? = null,
        val password: String? = null,
        val loginResponse: LoginResponse? = null,
        val supportLink: String? = null,
    )
}
