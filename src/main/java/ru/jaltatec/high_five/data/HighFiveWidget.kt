/*
 * An abstract, serializable feed item that HighFiveState extends.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
abstract class HighFiveWidget : FeedItem()
