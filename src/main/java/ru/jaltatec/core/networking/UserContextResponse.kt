/*
 * Describes the user-context reply decoded with kotlinx.serialization, grouping optional sections
 * such as persons, experiments, banners, onboarding and rewards, plus one check for whether any
 * context persons came back.
 */
package ru.jaltatec.core.networking

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.context.ContextPersonReward
import ru.jaltatec.core.networking.models.FullScreenBannerInfo
import ru.jaltatec.core.networking.models.OnBoarding
import ru.jaltatec.core.networking.profileScreen.GroupTariffActivation

/**
 * Under default Json settings, only info, contextPersons and rewards may be missing from the
 * input; every other property has no default, so its key must be present, even if its value is
 * null.
 */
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
    val rewards: List<ContextPersonReward>? = null,
    val sferumInfo: SferumInfo?,
) : BaseResponse() {

    /**
     * Returns false both when contextPersons is null and when it is an empty list.
     */
    fun hasContextPersons(): Boolean = !contextPersons.isNullOrEmpty()
}
