/*
 * Serializable response model adding a nullable TopicFAQ list to BaseResponse, so callers must
 * handle null topics.
 */
package ru.jaltatec.core.networking.profileScreen.faq

import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse

@Serializable
data class FaqResponse(
    val topics: List<TopicFAQ>?
): BaseResponse()
