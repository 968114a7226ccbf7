/*
 * Hands the login response from a Success screen state to the finish callback.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

import ru.jaltatec.core.networking.LoginResponse

internal class SuccessLinkClickAction(
    private val screenState: EsiaManualAccountLinkScreenState,
    private val onFinishSuccessLink: (LoginResponse) -> Unit
) : () -> Unit {
    /**
     * The state must be Success or the cast throws; a null loginResponse skips the callback.
     */
    override fun invoke() {
        (screenState as EsiaManualAccountLinkScreenState.Success)
            .content
            .loginResponse
            ?.let(onFinishSuccessLink)
    }
}
