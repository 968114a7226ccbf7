/*
 * Defines what the manual account-link screen can emit: a success with no payload, or a request to
 * run activation or password reset.
 */
package ru.jaltatec.esia.esiaManualAccountLink.view

import ru.jaltatec.core.networking.LoginResponse
import ru.jaltatec.core.networking.models.ActivationData

sealed class EsiaManualAccountLinkScreenAction {
    data object SuccessLinkAction : EsiaManualAccountLinkScreenAction()

    data class RunActivationAction(
        val activationData: ActivationData,
        val validationRules: LoginResponse.ValidationRules,
        val esiaTicket: String,
    ) : EsiaManualAccountLinkScreenAction()

    /**
     * Has the same fields as RunActivationAction, so only the subtype tells the two flows apart.
     */
    data class RunPasswordResetAction(
        val activationData: ActivationData,
        val validationRules: LoginResponse.ValidationRules,
        val esiaTicket: String,
    ) : EsiaManualAccountLinkScreenAction()
}
