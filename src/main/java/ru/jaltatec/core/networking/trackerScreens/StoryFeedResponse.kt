/*
 * Holds a story feed response decoded with kotlinx.serialization, typed as both BaseResponse and
 * RestrictableDataModel.
 */
package ru.jaltatec.core.networking.trackerScreens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.BaseResponse
import ru.jaltatec.core.networking.globalModels.MetaData
import ru.jaltatec.core.networking.globalModels.RestrictableDataModel

/**
 * JSON key storyFeedItems fills trackerStoryFragments, null when absent; metadata has no default.
 */
@Serializable
data class StoryFeedResponse(
    @SerialName("storyFeedItems")
    val trackerStoryFragments: List<TrackerStoryFragment>? = null,
    override val metadata: MetaData?,

    ) : BaseResponse(), RestrictableDataModel
