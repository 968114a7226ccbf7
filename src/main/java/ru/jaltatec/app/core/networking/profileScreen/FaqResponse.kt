/*
 * Serializable response holding a nullable list of FAQ topics, extending BaseResponse.
 */
package ru.jaltatec.app.core.networking.profileScreen

import kotlinx.serialization.Serializable
import ru.jaltatec.app.core.networking.models.TopicFAQ
import ru.jaltatec.app.core.networking.responses.BaseResponse

@Serializable
data class FaqResponse(val topics: List<TopicFAQ>?) : BaseResponse()
