/*
 * A serializable feed assistant event with an optional mark, left null when the input omits it.
 */
package ru.jaltatec.app.core.networking.feedScreen

import kotlinx.serialization.Serializable

@Serializable
data class AverageMarkOnTheVerge(val mark: FeedAssistantEventMark? =  null) : FeedAssistantEvent()
