package ru.jaltatec.core.networking.wrappers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.jaltatec.core.networking.feedScreen.FeedElement
import ru.jaltatec.core.networking.feedScreen.FeedImportantWorksWrapper

/**
 * Wrapper class for interface implementation
 */
@SerialName("ImportantWork")
@Serializable
class FeedImportantWorkWrapper(
    val content: FeedImportantWorksWrapper
) : FeedElement
