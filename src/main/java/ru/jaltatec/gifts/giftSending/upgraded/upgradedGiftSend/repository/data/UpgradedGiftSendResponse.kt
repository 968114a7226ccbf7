/*
 * Reply to an upgraded gift send: a success screen, plus an optional web view URL that defaults to
 * null when absent.
 */
package ru.jaltatec.gifts.giftSending.upgraded.upgradedGiftSend.repository.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse

@Serializable
data class UpgradedGiftSendResponse(
    val successScreen: SuccessScreen,
    val webViewUrl: String? = null
): BaseResponse(), java.io.Serializable
