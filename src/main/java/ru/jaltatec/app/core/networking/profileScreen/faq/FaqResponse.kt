/*
 * Decodable BaseResponse whose TopicFAQ list may arrive as null, so readers must null-check it.
 */
package ru.jaltatec.app.core.networking.profileScreen.faq

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.responses.BaseResponse

@Serializable
data class FaqResponse(
    val topics: List<TopicFAQ>?
) : BaseResponse()
