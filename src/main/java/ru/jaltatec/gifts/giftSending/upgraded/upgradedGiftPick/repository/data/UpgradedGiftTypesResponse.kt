/*
 * Holds a server reply offering upgraded gifts, plus comment, anonymity and email settings and
 * agreement links.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftPick.repository.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.gifts.data.UpgradedGift

/**
 * All fields have defaults, so missing JSON keys still decode; anonymity comes from the
 * canAnonymous key and is false when absent.
 */
@Serializable
data class UpgradedGiftTypesResponse(
    val gifts: List<UpgradedGift>? = null,
    val commentMaxLength: Int? = null,
    @SerialName("canAnonymous")
    val anonymousSendingAllowed: Boolean = false,
    val emailRegexPattern: String? = null,
    val userAgreementUrl: String? = null,
    val privacyPolicyUrl: String? = null,
) : BaseResponse(), java.io.Serializable
