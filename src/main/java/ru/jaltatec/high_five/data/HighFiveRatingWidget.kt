/*
 * Abstract serializable FeedItem base extended by high-five rating widgets such as
 * HighFiveRatingTopState.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
abstract class HighFiveRatingWidget : FeedItem()
