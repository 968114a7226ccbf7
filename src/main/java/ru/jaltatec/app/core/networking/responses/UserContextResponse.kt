/*
 * Holds the user-context payload decoded by kotlinx.serialization, with each section nullable, and
 * adds two helpers that turn nullable fields into plain booleans.
 */
package ru.jaltatec.app.core.networking.responses

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.models.FullScreenBannerInfo
import ru.jaltatec.app.core.networking.models.OnBoarding
import ru.jaltatec.app.core.networking.profileScreen.GroupTariffActivation

@Serializable
data class UserContextResponse(
    val info: Info? = null,
    val contextPersons: List<ContextPerson>? = null,
    val experiments: Experiments?,
    val firebaseExperiments: List<String>?,
    val fullScreenBanner: FullScreenBannerInfo?,
    val onboarding: OnBoarding?,
    val additionalInfoLink: AdditionalInfoLink?,
    var autoRenewCancel: AutoRenewCancel?,
    val groupTariffActivation: GroupTariffActivation?,
    val allowEnterActivationCode: Boolean?,
    val isImportantSeparationFallbackEnabled: Boolean? = null
): BaseResponse() {
    fun hasContextPersons(): Boolean {
        // Both a null list and an empty list give false.
        return contextPersons?.isNotEmpty() == true
    }

    fun importantSeparationEnabled(): Boolean {
        // Returns false only when the flag is explicitly true; both null and false give true.
        return isImportantSeparationFallbackEnabled != true
    }
}
