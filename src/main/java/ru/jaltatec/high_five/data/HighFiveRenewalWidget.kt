/*
 * Shared serializable base for both renewal feed items; adds no members to FeedItem.
 */
package ru.jaltatec.high_five.data

import kotlinx.serialization.Serializable
import ru.jaltatec.core.FeedItem

@Serializable
abstract class HighFiveRenewalWidget : FeedItem() {

}
