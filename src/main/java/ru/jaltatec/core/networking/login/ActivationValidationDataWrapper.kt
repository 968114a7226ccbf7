/*
 * Bundles activation data, validation rules and a non-null ticket into one value passed together.
 */
package ru.jaltatec.core.networking.login

import ru.jaltatec.core.networking.models.ActivationData

data class ActivationValidationDataWrapper(
    val activationData: ActivationData,
    val validationRules: ru.jaltatec.core.networking.LoginResponse.ValidationRules,
    val esiaTicket: String
)
